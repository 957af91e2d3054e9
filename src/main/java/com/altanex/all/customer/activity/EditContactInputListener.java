/*
 * Checks the text entered in the edit dialog. When it is not empty, closes the dialog and sends
 * the new value to modifyContact for the stored contact.
 */
package com.altanex.all.customer.activity;

import android.app.Dialog;
import android.text.TextUtils;

import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;

class EditContactInputListener implements DialogUtils.InputConfirmListener {
    final EditContactClickListener editListener;

    EditContactInputListener(EditContactClickListener listener) {
        this.editListener = listener;
    }

    @Override
    public void onInputConfirmed(Dialog dialog, String input) {
        if (!TextUtils.isEmpty(input)) {
            dialog.dismiss();
            editListener.handler.activity.modifyContact(editListener.contact, input);
        } else {
            // On empty input the dialog stays open, and the warning reuses the field's label.
            ToastUtils.showWarning(editListener.handler.activity.mContext, "请输入" + editListener.label);
        }
    }
}
