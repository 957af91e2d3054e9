/*
 * Rates a password as WEAK, MEDIUM or STRONG. Each rating carries a string resource for its label
 * and a color int returned by getColor.
 */
package com.altanex.all.utils;

import android.content.Context;

import com.app.all.R;

public enum PasswordStrength {
    WEAK(R.string.password_strength_weak, 0xffc8c8c8),
    MEDIUM(R.string.password_strength_medium, 0xffffd700),
    STRONG(R.string.password_strength_strong, 0xff3a558e);

    PasswordStrength(int resId, int color) {
        this.resId = resId;
        this.color = color;
    }

    public CharSequence getLabel(Context context) {
        return context.getText(resId);
    }

    public int getColor() {
        return color;
    }

    /**
     * Passwords shorter than this are always rated WEAK, whatever characters they contain.
     */
    static int MIN_LENGTH = 6;
    static int LONG_LENGTH = 15;
    static boolean ENABLE_LETTERS = true;
    static boolean ENABLE_DIGITS = true;
    static boolean ENABLE_SYMBOLS = true;
    static boolean ENABLE_EXTRA = false;
    static String TAG = "PasswordStrength";

    int resId;
    int color;
    /**
     * password must be non-null, because its length is read directly.
     */
    public static PasswordStrength evaluate(String password) {
        int lower = 0;
        int upper = 0;
        int numbers = 0;
        int symbols = 0;

        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);

            // The first matching branch takes the character, so each character counts toward at
            // most one flag. A non-letter-or-digit character counts as a symbol. Letters count
            // only if they have case, so "abcde1" sets lower and numbers.
            if (symbols == 0 && !Character.isLetterOrDigit(c)) {
                symbols = 1;
            } else if (numbers == 0 && Character.isDigit(c)) {
                numbers = 1;
            } else if (upper == 0 || lower == 0) {
                if (Character.isUpperCase(c) && upper == 0) {
                    upper = 1;
                }
                if (Character.isLowerCase(c) && lower == 0) {
                    lower = 1;
                }
            }
        }

        // A length of at least 6 plus any symbol gives STRONG, so "abcde!" is STRONG. A length of
        // at least 6 plus a digit and a cased letter gives MEDIUM, so "abc123" is MEDIUM. "abcdef"
        // and "ab!" are both WEAK.
        if (password.length() >= MIN_LENGTH && symbols != 0) {
            return PasswordStrength.STRONG;
        } else if (password.length() >= MIN_LENGTH && numbers != 0 && (lower != 0 || upper != 0)) {
            return PasswordStrength.MEDIUM;
        } else {
            return WEAK;
        }
    }
}
