/*
 * Serializable holder for the data of an app update: a forced-upgrade flag, update tips, change
 * log, version code and name, app name, download address and package name, all set and read
 * through plain accessors.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

public class AppVersion implements Serializable {
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean forceUpgrade;
    private String updateTips;
    private String changeLog;
    /**
     * Held as a String, so comparing two version codes needs numeric parsing; compared as text,
     * "10" sorts before "9".
     */
    private String versionCode; // versionCode
    private String versionName; // versionName
    private String appName; // app名称
    private String filePath; // 下载地址
    private String packageName; // 应用包名

    /**
     * Boolean accessor named with is, following bean convention for the primitive flag.
     */
    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public String getUpdateTips() {
        return updateTips;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAppName() {
        return appName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public void setUpdateTips(String updateTips) {
        this.updateTips = updateTips;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
