/*
 * Writes plain text to and reads it from the system clipboard. copy and copyText both delegate to
 * copyToClipboard.
 */
package com.altanex.all.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {

    public static void copyToClipboard(Context context, String text) {
        // Null or empty text returns here, leaving the clipboard's current contents unchanged.
        if (TextUtils.isEmpty(text)) return;
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip, and the clipboard content is the text argument
        // itself.
        ClipData clipData = ClipData.newPlainText("text", text);
        manager.setPrimaryClip(clipData);
    }

    public static void copy(Context context, String text) {
        copyToClipboard(context, text);
    }

    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
    }

    public static String readFromClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard may hold no text at all
        CharSequence text = manager.getText();
        // Trimming means clipboard content of only whitespace also comes back as an empty string.
        return text == null ? "" : text.toString().trim();
    }
}
