/*
 * Stand-in for the Sophix hot-fix SDK (patch manager): there is no patch server here, so a query
 * loads nothing; it only counts the queries it is asked for.
 */
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private int patchQueries;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
        patchQueries++;
    }

    public int getPatchQueryCount() {
        return patchQueries;
    }
}
