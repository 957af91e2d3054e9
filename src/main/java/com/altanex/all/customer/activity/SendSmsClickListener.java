/*
 * Requests the SMS permission group through PermissionUtils before sending an SMS to the contact.
 * The rationale, grant and denial paths are handled by the listener objects created here, which
 * reach back into this object's handler, dialog and contact.
 */
package com.altanex.all.customer.activity;

import android.app.AlertDialog;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.altanex.dao.entity.CustomerBaseContactInformation;
import com.altanex.utils.UmengStatisticsUtils;

class SendSmsClickListener implements View.OnClickListener {
    final ContactActionHandler handler;
    final AlertDialog dialog;
    final CustomerBaseContactInformation contact;

    SendSmsClickListener(ContactActionHandler handler, AlertDialog dialog,
                         CustomerBaseContactInformation contact) {
        this.handler = handler;
        this.dialog = dialog;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        // The dialog is not dismissed here; SmsPermissionCallback closes it once the request
        // resolves.
        PermissionUtils.permission("android.permission-group.SMS")
                .rationale(new SmsPermissionRationaleListener(SendSmsClickListener.this))
                .callback(new SmsPermissionCallback(SendSmsClickListener.this))
                .request();
        UmengStatisticsUtils.event(handler.activity.mContext, "customer_detail_send_sms", null);
    }
}
