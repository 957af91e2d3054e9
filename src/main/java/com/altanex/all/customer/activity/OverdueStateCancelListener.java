/*
 * Cancel handler for the overdue-state confirmation prompt; its body is empty, so canceling leaves
 * the state unchanged.
 */
package com.altanex.all.customer.activity;

import com.altanex.all.utils.DialogUtils;

// Overdue state select cancel
class OverdueStateCancelListener implements DialogUtils.CancelListener {
    final OverdueStateSelectListener selectListener;

    OverdueStateCancelListener(OverdueStateSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void onCanceled() {
    }
}
