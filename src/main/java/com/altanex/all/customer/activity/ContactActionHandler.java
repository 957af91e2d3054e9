/*
 * Routes the taps from the customer contacts view on the detail screen into actions on the owning
 * BankCustomerDetailActivity. Every entry point first checks the activity's contract validity and
 * then its edit permission, and stops with a toast if either check fails. Contact type "1" is
 * treated as a phone number, "2" as an email address and "3" as a street address. All customer
 * data, flags and pending-upload state live on the activity. This handler reads them and writes
 * back editingContact and the pending upload. Screens opened with startActivityForResult return
 * their results to the activity, not to this handler.
 */
package com.altanex.all.customer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerContactsView;
import com.altanex.all.sms.activity.SmsTemplateListActivity;
import com.altanex.all.utils.PhoneUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.dao.entity.CustomerBaseContactInformation;
import com.altanex.dao.entity.LocationBean;
import com.altanex.utils.ScreenUtils;
import com.altanex.utils.UmengStatisticsUtils;

import java.util.List;

// Handles the contact actions of the customer contacts view on the customer detail screen.
class ContactActionHandler implements CustomerContactsView.ContactsOperationListener {

    /**
     * The only state the handler holds. Context, customer, permissions and launch calls all go
     * through this activity, so the handler must not outlive it.
     */
    final BankCustomerDetailActivity activity;

    ContactActionHandler(BankCustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNearbyClick() {
        // The same two guards open every method below. The contract check comes before the
        // permission check, so an expired contract shows its own message even to a user who has no
        // edit rights.
        if (!activity.bankContractValid()) {
            ToastUtils.show(activity.mContext, "贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
            return;
        }
        if (!activity.editAuth) {
            ToastUtils.show(activity.mContext, "没有权限");
            return;
        }
        Intent intent = new Intent(activity.mContext, NearbyBankCustomerActivity.class);
        // NearbyBankCustomerActivity receives the current customer's id under this extra key.
        intent.putExtra("nearbycustomerid", activity.bankCustomer.getId());
        activity.startActivity(intent);
        UmengStatisticsUtils.event(activity.mContext, "customer_detail_nearby_customer", null);
    }

    @Override
    public void onAddContact() {
        if (!activity.bankContractValid()) {
            ToastUtils.show(activity.mContext, "贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
            return;
        }
        if (!activity.editAuth) {
            ToastUtils.show(activity.mContext, "没有权限");
            return;
        }
        // This event is logged once the guards pass, before the dialog is built, so it counts
        // dialog openings rather than saved contacts.
        UmengStatisticsUtils.event(activity.mContext, "customer_detail_add_contact", null);
        AlertDialog dialog = new AlertDialog.Builder(activity.mContext).create();
        View dialogView = LayoutInflater.from(activity.mContext).inflate(R.layout.dailog_view_custoemr_contact_add, null);
        EditText tag = dialogView.findViewById(R.id.tv_contact_tag);
        EditText contact = dialogView.findViewById(R.id.tv_contact);
        EditText contactVal = dialogView.findViewById(R.id.tv_contact_value);
        // This assumes the layout's preset tag text has at least four characters, because
        // EditText.setSelection throws when the index is beyond the text length.
        tag.setSelection(4);
        // The cursor is placed after the legal representative's name, or at the start if there is none.
        String contactName = activity.bankCustomer.getLegalRepresentative();
        contact.setText(contactName);
        contact.setSelection(contact.getText().length());
        Button cancel = dialogView.findViewById(R.id.btn_cancel);
        Button confirm = dialogView.findViewById(R.id.btn_confirm);
        cancel.setOnClickListener(new CancelClickListener(this, dialog));
        // The save listener gets the three input fields and the dialog, so reading, validating and
        // dismissing all happen there.
        confirm.setOnClickListener(new ContactSaveClickListener(this, tag, contact, contactVal, dialog));
        dialog.setView(dialogView);
        // Back presses and outside taps are both disabled, so only the cancel or confirm button
        // closes this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onAddPhone() {
        if (!activity.bankContractValid()) {
            ToastUtils.show(activity.mContext, "贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
            return;
        }
        if (!activity.editAuth) {
            ToastUtils.show(activity.mContext, "没有权限");
            return;
        }
        // Unlike the other actions, the analytics event is sent after shareContacts returns.
        activity.shareContacts();
        UmengStatisticsUtils.event(activity.mContext, "customer_detail_add_to_phone", null);
    }

    final void onContactClicked(CustomerBaseContactInformation contact) {
        if (!activity.bankContractValid()) {
            ToastUtils.show(activity.mContext, "贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
            return;
        }
        if (!activity.editAuth) {
            ToastUtils.show(activity.mContext, "没有权限");
            return;
        }
        // getType() is compared with equals, so a contact must have a non-null type. A type other
        // than "1", "2" or "3" passes the guards and then does nothing.
        if (!contact.getType().equals("1")) {
            if (contact.getType().equals("2")) {
                try {
                    UmengStatisticsUtils.event(activity.mContext, "customer_detail_send_email", null);
                    String[] tos = {contact.getContactValue()};
                    Uri uri = Uri.parse("mailto:" + contact.getContactValue());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.bankCustomer.getName());
                    // Lists the apps that can handle the mailto intent. With more than one, a
                    // chooser is shown; with exactly one, it opens directly.
                    List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, 0);
                    if (resInfo.size() > 1) {
                        Intent chooser = Intent.createChooser(intent, "请选择邮件类应用");
                        activity.startActivity(chooser);
                    } else {
                        // With no mail app at all, startActivity throws ActivityNotFoundException.
                        // The catch below only prints it, so the user sees nothing.
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (contact.getType().equals("3")) {
                UmengStatisticsUtils.event(activity.mContext, "customer_detail_address_nav", null);
                // A result of 0 is PackageManager.PERMISSION_GRANTED for the activity's
                // locationPermission.
                if (ContextCompat.checkSelfPermission(activity.mContext, activity.locationPermission) == 0) {
                    Intent intent2 = new Intent(activity.mContext, BankCustomerLocatinActivity.class);
                    // The map screen receives the customer's stored coordinates, with the address
                    // text from this contact attached.
                    LocationBean loc = new LocationBean(activity.bankCustomer.getLon(), activity.bankCustomer.getLat(), "", "");
                    loc.setAddress(contact.getContactValue());
                    intent2.putExtra("locationBean", loc);
                    activity.startActivityForResult(intent2, 2);
                } else {
                    // This requests the activity's location permission plus coarse location under
                    // request code 1. No navigation starts in this call, even if the permission is
                    // then granted.
                    ActivityCompat.requestPermissions((Activity) activity.mContext, new String[]{activity.locationPermission, "android.permission.ACCESS_COARSE_LOCATION"}, 1);
                }
            }
        } else {
            // The call is started before the contact is marked with pending-upload kind "1". The
            // callback passed to callPhone holds this handler.
            PhoneUtils.callPhone(activity, contact.getContactValue(), new ContactRefreshCallback(this));
            activity.setPendingUpload(contact, "1");
            UmengStatisticsUtils.event(activity.mContext, "customer_detail_tel_call", null);
        }
    }

    final void sendSms(CustomerBaseContactInformation contact) {
        if (!activity.bankContractValid()) {
            ToastUtils.show(activity.mContext, "贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
            return;
        }
        if (!activity.editAuth) {
            ToastUtils.show(activity.mContext, "没有权限");
            return;
        }
        // Both steps run before the template picker opens. The activity can then match the result
        // with request code 5 to this contact and its pending upload of kind "2".
        activity.editingContact = contact;
        activity.setPendingUpload(contact, "2");
        Intent intent = new Intent(activity.mContext, SmsTemplateListActivity.class);
        activity.startActivityForResult(intent, 5);
    }

    @Override
    public void onContactClick(CustomerBaseContactInformation contact) {
        if (!activity.bankContractValid()) {
            ToastUtils.show(activity.mContext, "贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
            return;
        }
        if (!activity.editAuth) {
            ToastUtils.show(activity.mContext, "没有权限");
            return;
        }
        // Builds the contact's action sheet. Its labels and icon depend on the contact type, and
        // the sheet can be dismissed by back or outside tap.
        AlertDialog dialog = new AlertDialog.Builder(activity.mContext).create();
        View dialogView = LayoutInflater.from(activity.mContext).inflate(R.layout.dailog_view_custoemr_contact, null);
        TextView title = dialogView.findViewById(R.id.tv_title);
        TextView value = dialogView.findViewById(R.id.tv_content);
        TextView tip = dialogView.findViewById(R.id.tv_tip);
        TextView delete = dialogView.findViewById(R.id.btn_delete);
        TextView edit = dialogView.findViewById(R.id.btn_edit);
        TextView sendMsg = dialogView.findViewById(R.id.btn_send_msg);
        TextView call = dialogView.findViewById(R.id.btn_confirm);
        // 8 is View.GONE. The SMS button stays hidden unless the phone branch below sets it back
        // to 0, View.VISIBLE.
        sendMsg.setVisibility(8);
        String deleteText = "";
        String editText = "";
        String titleText = "";
        String actionText = "";
        if (contact.getType().equals("1")) {
            // A type "1" value can hold a number that PhoneUtils.isPhoneNumber rejects. Such a
            // number can still be called, but the SMS button stays hidden.
            if (PhoneUtils.isPhoneNumber(contact.getContactValue())) {
                sendMsg.setVisibility(0);
            }
            actionText = "拨打号码";
            editText = "编辑号码";
            titleText = "号码";
            deleteText = "删除号码";
        } else if (contact.getType().equals("2")) {
            Drawable drawable = activity.mContext.getResources().getDrawable(R.mipmap.icon_contact_send_email);
            if (drawable != null) {
                // The icon is sized to 32 dp square, converted to pixels. setCompoundDrawables
                // needs these bounds, or the drawable would not be drawn at its intended size.
                drawable.setBounds(0, 0, ScreenUtils.dpToPxInt(activity.mContext, 32.0f), ScreenUtils.dpToPxInt(activity.mContext, 32.0f));
            }
            call.setCompoundDrawables(drawable, null, null, null);
            actionText = "发送邮件";
            editText = "编辑邮件";
            titleText = "邮件";
            deleteText = "删除邮件";
        } else if (contact.getType().equals("3")) {
            Drawable drawable2 = activity.mContext.getResources().getDrawable(R.mipmap.icon_contact_nav);
            if (drawable2 != null) {
                drawable2.setBounds(0, 0, ScreenUtils.dpToPxInt(activity.mContext, 32.0f), ScreenUtils.dpToPxInt(activity.mContext, 32.0f));
            }
            call.setCompoundDrawables(drawable2, null, null, null);
            actionText = "走访导航";
            editText = "编辑地址";
            titleText = "地址";
            deleteText = "删除地址";
        }
        // The tip appears only when repeatCount is non-null and greater than 1. For example, a
        // count of 3 on a phone contact shows "3个同号码企业"; a null, 0 or 1 hides it.
        if (contact.getRepeatCount() != null && contact.getRepeatCount() > 1) {
            tip.setText(String.format("%s个同%s企业", contact.getRepeatCount(), titleText));
            tip.setVisibility(0);
        } else {
            tip.setVisibility(8);
        }
        delete.setText(deleteText);
        title.setText(titleText);
        value.setText(contact.getContactValue());
        call.setText(actionText);
        edit.setText(editText);
        // Each button listener gets this handler, the dialog and the contact, so it can dismiss
        // the sheet and act on the same contact. The edit listener also receives the type label.
        delete.setOnClickListener(new DeleteContactClickListener(this, dialog, contact));
        edit.setOnClickListener(new EditContactClickListener(this, dialog, titleText, contact));
        // The action button is given its own listener instance with the dialog and contact,
        // separate from the delete button's.
        call.setOnClickListener(new DeleteContactClickListener2(this, dialog, contact));
        sendMsg.setOnClickListener(new SendSmsClickListener(this, dialog, contact));
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
