/*
 * Stand-in for Android-PickerView (its time picker builder, under the renamed name and members
 * the code calls): keeps the shown fields, title and starting date, and builds a TimePickerView.
 */
package com.bigkoo.pickerview.c;

import android.content.Context;

import com.bigkoo.pickerview.e.g;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class b_2 {
    private final Context context;
    private final g listener;
    private boolean[] type = {true, true, true, false, false, false};
    private String title;
    private Calendar date = Calendar.getInstance();

    public b_2(Context context, g listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The fields shown: year, month, day, hour, minute, second. */
    public b_2 a(boolean[] type) {
        this.type = type;
        return this;
    }

    public b_2 c(String title) {
        this.title = title;
        return this;
    }

    /** Looks: cyclic wheels, outside-cancel, label units, centre-only labels. Nothing to keep. */
    public b_2 f(boolean value) {
        return this;
    }

    public b_2 c(boolean value) {
        return this;
    }

    public b_2 d(boolean value) {
        return this;
    }

    public b_2 a(String year, String month, String day, String hours, String mins, String seconds) {
        // The six labels are ignored in this stub, while Android-PickerView's builder shows them
        // as units beside the wheel values.
        return this;
    }

    public b_2 a(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerView a() {
        return new TimePickerView(context, listener, type, title, date);
    }
}
