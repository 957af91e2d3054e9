/*
 * Runs after the user confirms the prompt: it looks up the chosen OverdueState by the index fixed
 * when OverdueStateSelectListener made the choice. It then asks the activity to update to that
 * entry's state value.
 */
package com.altanex.all.customer.activity;

import com.altanex.all.utils.DialogUtils;
import com.altanex.dao.entity.OverdueState;

// Overdue state select confirm
class OverdueStateConfirmListener implements DialogUtils.ConfirmListener {
    final OverdueStateSelectListener selectListener;
    final int index;

    OverdueStateConfirmListener(OverdueStateSelectListener listener, int index) {
        this.selectListener = listener;
        this.index = index;
    }

    @Override
    public void onConfirmed() {
        selectListener.activity.updateOverdueState(((OverdueState) selectListener.states.get(index)).getState());
    }
}
