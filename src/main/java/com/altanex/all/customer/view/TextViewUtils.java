/*
 * Shows text in a TextView, shortened with a trailing ellipsis past a length limit.
 */
package com.altanex.all.customer.view;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtils {
    public static void setEllipsizedText(TextView textView, String text, int expectedLength) {
        if (!TextUtils.isEmpty(text)) {
            if (text.length() > expectedLength) {
                // The result is exactly expectedLength long: with a limit of 10, a 12-character
                // text keeps 7 characters and then adds ...
                textView.setText(text.substring(0, expectedLength - 3) + "...");
            } else {
                textView.setText(text);
            }
        } else {
            textView.setText("");
        }
    }
}
