/*
 * Receives the reason picked in the deletion list and asks the activity to delete the stored
 * contact with that reason's text.
 */
package com.altanex.all.customer.activity;

import android.app.Dialog;

import com.altanex.all.utils.DialogUtils;

import java.util.List;

class DeleteReasonSelectListener implements DialogUtils.SingleChoiceListener {
    final DeleteContactClickListener deleteListener;
    final List reasons;

    DeleteReasonSelectListener(DeleteContactClickListener listener, List reasons) {
        this.deleteListener = listener;
        this.reasons = reasons;
    }

    @Override
    public void onChoiceConfirmed(Dialog dialog, int index) {
        dialog.dismiss();
        // The index points into the same list the dialog showed, so index 1 sends the second
        // reason.
        deleteListener.handler.activity.deleteContact(deleteListener.contact, (String) reasons.get(index));
    }
}
