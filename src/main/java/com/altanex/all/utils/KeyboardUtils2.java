/*
 * Hides an activity's soft keyboard with the same steps as KeyboardUtils.hideKeyboard.
 */
package com.altanex.all.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {

    /**
     * Hides the keyboard shown for the focused view, or for the window when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 adds no conditions to the hide; the returned boolean is ignored.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
