/*
 * Cancel button of the SMS rationale prompt. It answers the pending PermissionUtils request with
 * again(false), telling it not to ask for the permission again.
 */
package com.altanex.all.customer.activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.altanex.all.utils.DialogUtils;

class SmsRationaleCancelListener implements DialogUtils.CancelListener {
    final SmsPermissionRationaleListener rationaleListener;
    final PermissionUtils.OnRationaleListener.ShouldRequest request;

    SmsRationaleCancelListener(SmsPermissionRationaleListener listener,
                               PermissionUtils.OnRationaleListener.ShouldRequest request) {
        this.rationaleListener = listener;
        this.request = request;
    }

    @Override
    public void onCanceled() {
        request.again(false);
    }
}
