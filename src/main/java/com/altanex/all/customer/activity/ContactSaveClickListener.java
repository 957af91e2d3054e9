/*
 * Validates the three fields of an add-contact dialog and, once all are filled, builds a new
 * contact record and passes it to the activity's addContact. The fields are trimmed and checked in
 * order: tag, then name, then value. The first blank one shows a warning toast and returns,
 * leaving the dialog open so the user can fill it in.
 */
package com.altanex.all.customer.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.altanex.all.utils.ToastUtils;
import com.altanex.dao.entity.CustomerBaseContactInformation;

class ContactSaveClickListener implements View.OnClickListener {
    final ContactActionHandler handler;
    final EditText tagInput;
    final EditText nameInput;
    final EditText valueInput;
    final AlertDialog dialog;

    ContactSaveClickListener(ContactActionHandler handler, EditText tagInput,
                             EditText nameInput, EditText valueInput, AlertDialog dialog) {
        this.handler = handler;
        this.tagInput = tagInput;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String tag = tagInput.getText().toString().trim();
        // Input made only of spaces counts as empty here, because the text is trimmed first.
        if (TextUtils.isEmpty(tag)) {
            ToastUtils.showWarning(handler.activity.mContext, "请输入联系标签，例如：法人电话，法人邮箱，经营地址等");
            return;
        }
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showWarning(handler.activity.mContext, "请输入联系人名称");
            return;
        }
        String contactValue = valueInput.getText().toString().trim();
        if (TextUtils.isEmpty(contactValue)) {
            ToastUtils.showWarning(handler.activity.mContext, "请输入联系方式");
            return;
        }
        // The dialog is closed only after all three checks pass, and the record is then built from
        // the same trimmed text.
        dialog.dismiss();
        CustomerBaseContactInformation contactInfo = new CustomerBaseContactInformation();
        contactInfo.setContactTag(tagInput.getText().toString().trim());
        contactInfo.setContact(nameInput.getText().toString().trim());
        contactInfo.setContactValue(valueInput.getText().toString().trim());
        handler.activity.addContact(contactInfo);
    }
}
