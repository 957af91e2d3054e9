/*
 * Stand-in for Android-PickerView (its time-select listener, under the renamed name the code
 * calls): told the date the user picked.
 */
package com.bigkoo.pickerview.e;

import android.view.View;

import java.util.Date;

public interface g {
    void a(Date date, View v);
}
