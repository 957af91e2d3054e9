/*
 * Checks that a manager was chosen, then closes the picker dialog and asks for a confirmation that
 * names that manager before transferring.
 */
package com.altanex.all.customer.activity;

import android.app.AlertDialog;
import android.view.View;

import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.dao.entity.BankUser;

// Transfer button click listener
class TransferClickListener implements View.OnClickListener {
    final BankCustomerDetailActivity activity;
    /**
     * One-element holder for the chosen manager. Slot 0 is read when the button is clicked and
     * read again on confirm, so the manager held there at confirm time is the one who receives the
     * customer.
     */
    final BankUser[] users;
    final AlertDialog dialog;

    TransferClickListener(BankCustomerDetailActivity act, BankUser[] users, AlertDialog dialog) {
        this.activity = act;
        this.users = users;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (users[0] == null) {
            ToastUtils.showToast(activity.mContext, "请选择转移的客户经理");
            return;
        }
        dialog.dismiss();
        DialogUtils.showTwoButtonPromptDialog(activity.mContext, "确认将客户转移给" + users[0].getName() + "?",
                new TransferCancelListener(TransferClickListener.this),
                new TransferConfirmListener(TransferClickListener.this));
    }
}
