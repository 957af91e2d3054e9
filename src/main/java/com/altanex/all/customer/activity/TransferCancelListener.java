/*
 * Cancel handler for the transfer confirmation prompt; its body is empty, so the customer is not
 * transferred.
 */
package com.altanex.all.customer.activity;

import com.altanex.all.utils.DialogUtils;

// Transfer cancel listener
class TransferCancelListener implements DialogUtils.CancelListener {
    final TransferClickListener transferListener;

    TransferCancelListener(TransferClickListener listener) {
        this.transferListener = listener;
    }

    @Override
    public void onCanceled() {
    }
}
