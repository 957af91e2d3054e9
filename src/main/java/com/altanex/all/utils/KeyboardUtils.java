/*
 * Both public entry points run the same steps, so callers may use either name.
 */
package com.altanex.all.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of an activity, from the focused view or, with none, the window.
 */
public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still carries the window's token, so the hide
        // request reaches the same window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Delegates unchanged to hideKeyboard.
     */
    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }
}
