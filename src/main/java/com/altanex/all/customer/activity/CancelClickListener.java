/*
 * Closes the given dialog when its view is clicked; the handler it stores is not read in onClick.
 */
package com.altanex.all.customer.activity;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ContactActionHandler handler;
    final AlertDialog dialog;

    CancelClickListener(ContactActionHandler handler, AlertDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
