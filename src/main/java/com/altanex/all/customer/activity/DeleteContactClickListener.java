/*
 * Starts deleting a contact: it closes the action dialog and shows a single-choice list of
 * deletion reasons. DeleteReasonSelectListener handles the choice, reading this listener's
 * contact.
 */
package com.altanex.all.customer.activity;

import android.app.AlertDialog;
import android.view.View;

import com.altanex.all.utils.DialogUtils;
import com.altanex.dao.entity.CustomerBaseContactInformation;

import java.util.ArrayList;
import java.util.List;

class DeleteContactClickListener implements View.OnClickListener {
    final ContactActionHandler handler;
    final AlertDialog dialog;
    final CustomerBaseContactInformation contact;

    DeleteContactClickListener(ContactActionHandler handler, AlertDialog dialog,
                               CustomerBaseContactInformation contact) {
        this.handler = handler;
        this.dialog = dialog;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // This same list goes to the reason listener, which maps the chosen index back to its
        // text. The order of these entries therefore decides which reason each row sends.
        List reasons = new ArrayList();
        reasons.add("信息不准确");
        reasons.add("信息重复");
        reasons.add("其他");
        DialogUtils.showListChoiceDialog(handler.activity.mContext,
                "选择删除原因", reasons, new DeleteReasonSelectListener(DeleteContactClickListener.this, reasons));
    }
}
