/*
 * Stand-in for Android-PickerView's TimePickerView: a dialog with Android's date and time pickers
 * for the fields asked for; OK hands the picked date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.e.g;

import java.util.Calendar;

public class TimePickerView {
    private final AlertDialog.Builder builder;

    public TimePickerView(Context context, final g listener, boolean[] type, String title, Calendar start) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(start.get(Calendar.MINUTE));
        // The year, month and day flags are ignored here and seconds always come back as 0,
        // whereas Android-PickerView shows only the wheels the type array asks for.
        if (type[3] || type[4]) {
            layout.addView(timePicker);
        }
        final boolean withTime = type[3] || type[4];
        builder = new AlertDialog.Builder(context).setTitle(title).setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            withTime ? timePicker.getHour() : 0, withTime ? timePicker.getMinute() : 0);
                    listener.a(picked.getTime(), null);
                });
    }

    /** Shows the picker. */
    public void l() {
        builder.show();
    }
}
