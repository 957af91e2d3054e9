/*
 * Closes the overdue-state list and shows a confirmation prompt naming the chosen state; the state
 * changes only if the user confirms.
 */
package com.altanex.all.customer.activity;

import android.app.Dialog;

import com.altanex.all.utils.DialogUtils;
import com.altanex.dao.entity.OverdueState;

import java.util.List;

// Overdue state single choice listener
class OverdueStateSelectListener implements DialogUtils.SingleChoiceListener {
    final BankCustomerDetailActivity activity;
    final List states;

    OverdueStateSelectListener(BankCustomerDetailActivity act, List states) {
        this.activity = act;
        this.states = states;
    }

    @Override
    public void onChoiceConfirmed(Dialog dialog, final int index) {
        dialog.dismiss();
        // The states list must match the order the choice dialog showed, because the index is read
        // against it here and again on confirm.
        DialogUtils.showTwoButtonPromptDialog(activity.mContext,
                "确认将该催收" + ((OverdueState) states.get(index)).getName() + "?",
                new OverdueStateCancelListener(OverdueStateSelectListener.this),
                new OverdueStateConfirmListener(OverdueStateSelectListener.this, index));
    }
}
