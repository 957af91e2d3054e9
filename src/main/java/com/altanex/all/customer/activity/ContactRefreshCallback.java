/*
 * When PhoneUtils reports that its refresh is done, asks the handler's activity to upload the
 * pending contact.
 */
package com.altanex.all.customer.activity;

import com.altanex.all.utils.PhoneUtils;

// Contact refresh callback
class ContactRefreshCallback implements PhoneUtils.RefreshCallback {
    final ContactActionHandler handler;

    ContactRefreshCallback(ContactActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDone() {
        handler.activity.uploadPendingContact();
    }
}
