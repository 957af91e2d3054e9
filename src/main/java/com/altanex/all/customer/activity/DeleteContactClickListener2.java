/*
 * Closes the action dialog and hands its contact to the handler's onContactClicked.
 */
package com.altanex.all.customer.activity;

import android.app.AlertDialog;
import android.view.View;

import com.altanex.dao.entity.CustomerBaseContactInformation;

class DeleteContactClickListener2 implements View.OnClickListener {
    final ContactActionHandler handler;
    final AlertDialog dialog;
    final CustomerBaseContactInformation contact;

    DeleteContactClickListener2(ContactActionHandler handler, AlertDialog dialog,
                                CustomerBaseContactInformation contact) {
        this.handler = handler;
        this.dialog = dialog;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is already closed whatever the handler then does with
        // the contact.
        dialog.dismiss();
        handler.onContactClicked(contact);
    }
}
