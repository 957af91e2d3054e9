/*
 * Confirm button of the SMS rationale prompt. It answers the pending request with again(true), so
 * PermissionUtils asks for the permission once more.
 */
package com.altanex.all.customer.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.altanex.all.utils.DialogUtils;

class SmsRationaleConfirmListener implements DialogUtils.ConfirmListener {
    final SmsPermissionRationaleListener rationaleListener;
    final PermissionUtils.OnRationaleListener.ShouldRequest request;

    SmsRationaleConfirmListener(SmsPermissionRationaleListener listener,
                                PermissionUtils.OnRationaleListener.ShouldRequest request) {
        this.rationaleListener = listener;
        this.request = request;
    }

    @Override
    public void onConfirmed() {
        request.again(true);
    }
}
