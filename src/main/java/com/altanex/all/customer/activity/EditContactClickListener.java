/*
 * Opens a text-input dialog to edit one contact value, titled with the label and prefilled with
 * the current value. The new text goes through EditContactInputListener to the activity's
 * modifyContact, and cancel goes to a handler that does nothing. A statistics event is logged on
 * each click.
 */
package com.altanex.all.customer.activity;

import android.app.AlertDialog;
import android.view.View;

import com.altanex.all.utils.DialogUtils;
import com.altanex.dao.entity.CustomerBaseContactInformation;
import com.altanex.utils.UmengStatisticsUtils;

class EditContactClickListener implements View.OnClickListener {
    final ContactActionHandler handler;
    final AlertDialog dialog;
    final String label;
    final CustomerBaseContactInformation contact;

    EditContactClickListener(ContactActionHandler handler, AlertDialog dialog,
                             String label, CustomerBaseContactInformation contact) {
        this.handler = handler;
        this.dialog = dialog;
        this.label = label;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DialogUtils.showEditTxtWithTitleDialog(handler.activity.mContext,
                "修改" + label, contact.getContactValue(),
                new EditContactCancelListener(EditContactClickListener.this),
                new EditContactInputListener(EditContactClickListener.this));
        // The event is logged as soon as the edit dialog opens, whether or not the user saves.
        UmengStatisticsUtils.event(handler.activity.mContext, "customer_detail_edit_contact", null);
    }
}
