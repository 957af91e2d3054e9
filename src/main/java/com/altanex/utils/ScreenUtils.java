/*
 * Converts density-independent pixels to whole pixels.
 */
package com.altanex.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * Rounds to the nearest pixel at the screen's density.
     */
    public static int dpToPxInt(Context context, float dp) {
        // E.g. 10 dp at density 2.75 is 27.5, and adding 0.5 before the cast gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
