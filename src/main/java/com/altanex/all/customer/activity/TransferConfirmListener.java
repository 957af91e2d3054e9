/*
 * On confirm, transfers the customer to the manager in slot 0 of the click listener's array,
 * reading that slot at this moment.
 */
package com.altanex.all.customer.activity;

import com.altanex.all.utils.DialogUtils;

// Transfer confirm listener
class TransferConfirmListener implements DialogUtils.ConfirmListener {
    final TransferClickListener transferListener;

    TransferConfirmListener(TransferClickListener listener) {
        this.transferListener = listener;
    }

    @Override
    public void onConfirmed() {
        transferListener.activity.transferCustomer(transferListener.users[0]);
    }
}
