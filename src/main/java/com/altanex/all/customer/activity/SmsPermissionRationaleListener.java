/*
 * When PermissionUtils asks for a rationale, shows a two-button prompt. Both buttons get the
 * pending request, and their cancel and confirm listeners decide whether the request is asked
 * again.
 */
package com.altanex.all.customer.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.altanex.all.utils.DialogUtils;

class SmsPermissionRationaleListener implements PermissionUtils.OnRationaleListener {
    final SendSmsClickListener sendListener;

    SmsPermissionRationaleListener(SendSmsClickListener listener) {
        this.sendListener = listener;
    }

    @Override
    public void rationale(ShouldRequest request) {
        DialogUtils.showTwoButtonPromptDialog(sendListener.handler.activity.mContext,
                "请开启权限", new SmsRationaleCancelListener(SmsPermissionRationaleListener.this,
                request), new SmsRationaleConfirmListener(SmsPermissionRationaleListener.this, request));
    }
}
