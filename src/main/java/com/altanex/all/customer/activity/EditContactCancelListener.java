/*
 * Cancel handler for the contact edit prompt; its onCanceled body is empty, so canceling changes
 * no contact.
 */
package com.altanex.all.customer.activity;

import com.altanex.all.utils.DialogUtils;

class EditContactCancelListener implements DialogUtils.CancelListener {
    final EditContactClickListener editListener;

    EditContactCancelListener(EditContactClickListener listener) {
        this.editListener = listener;
    }

    @Override
    public void onCanceled() {
    }
}
