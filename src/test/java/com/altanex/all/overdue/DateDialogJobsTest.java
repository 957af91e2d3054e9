/*
 * Opens the overdue progress form for a logged-in user and taps the progress date field to raise
 * the calendar dialog. It then clicks a visible day cell and confirms, and checks three results:
 * the dialog closes, the field shows the date as yyyy-MM-dd, and that same string is stored on the
 * server once the form is saved. The helper day walks the dialog's view tree to find the cell a
 * user could tap for a given day number.
 */
package com.altanex.all.overdue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Rect;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.overdue.activity.AddCustomerOverdueProgressActivity;
import com.altanex.dao.entity.Overdue;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The date dialog of DialogUtils (calendar) as the overdue progress form opens it. */
public class DateDialogJobsTest extends JobTest {

    /** The day of the month on screen in the calendar, as a user sees it. */
    private static View day(View view, int dayOfMonth) {
        // A cell matches only if its text equals the day number and it is shown with a non-empty
        // visible rectangle, so hidden cells that carry the same number are passed over.
        if (view instanceof CheckedTextView && String.valueOf(dayOfMonth).equals(((TextView) view).getText().toString())
                && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        // Depth-first search in child order; the first match wins, and null means no visible cell
        // exists anywhere in the subtree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = day(((ViewGroup) view).getChildAt(i), dayOfMonth);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickedCalendarDayFillsTheDateAndIsSaved() throws Exception {
        login();
        Overdue overdue = new Overdue();
        overdue.setId("o1");
        overdue.setCustomerName("企业1");
        Activity add = Robolectric.buildActivity(AddCustomerOverdueProgressActivity.class,
                new Intent().putExtra("overdue", overdue)).setup().get();
        click(add.findViewById(R.id.tv_progress_progressDate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);

        Calendar picked = Calendar.getInstance();
        // Picks the 1st of the current month, or the 2nd when today is the 1st, so the chosen day
        // always differs from today; on the 15th, for example, it picks the 1st of the same month.
        picked.set(Calendar.DAY_OF_MONTH, picked.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        View dayView = day(dialog.getWindow().getDecorView(), picked.get(Calendar.DAY_OF_MONTH));
        assertNotNull(dayView);
        click(dayView);
        click(dialog.findViewById(R.id.btn_confirm));
        // The expected text is formatted from the same Calendar, so year and month follow the
        // current month; picking the 1st gives a string ending in -01.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(picked.getTime());
        assertFalse(dialog.isShowing());
        assertEquals(date, ((TextView) add.findViewById(R.id.tv_progress_progressDate)).getText().toString());

        ((EditText) add.findViewById(R.id.et_progress_title)).setText("电话催收");
        ((EditText) add.findViewById(R.id.et_progress_description)).setText("约定还款");
        click(add.findViewById(R.id.tv_save));
        // Saving is asynchronous; waiting for the activity to finish ensures the request has
        // completed before the server records are read.
        await(add::isFinishing);
        JSONObject saved = server.records("overdueProgress").get(0);
        assertEquals(date, saved.getString("progressDate"));
    }
}
