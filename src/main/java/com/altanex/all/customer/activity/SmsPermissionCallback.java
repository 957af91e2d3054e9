/*
 * Finishes the SMS permission request: when the permission is granted, it closes the action dialog
 * and has the handler send the SMS.
 */
package com.altanex.all.customer.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.altanex.all.utils.DialogUtils;

import java.util.List;

class SmsPermissionCallback implements PermissionUtils.FullCallback {
    final SendSmsClickListener sendListener;

    SmsPermissionCallback(SendSmsClickListener listener) {
        this.sendListener = listener;
    }

    @Override
    public void onDenied(List<String> denied, List<String> deniedPermanent) {
        // If the denied list holds any permission, a denial dialog appears and the action dialog
        // stays open. If the list is empty, the dialog just closes.
        if (!denied.isEmpty()) {
            DialogUtils.showPermissionDeniedDialog(sendListener.handler.activity.mContext);
            return;
        }
        sendListener.dialog.dismiss();
    }

    @Override
    public void onGranted(List<String> granted) {
        sendListener.dialog.dismiss();
        sendListener.handler.sendSms(sendListener.contact);
    }
}
