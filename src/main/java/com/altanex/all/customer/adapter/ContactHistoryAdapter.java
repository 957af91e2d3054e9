/*
 * Shows a customer's contact history as one row per BankUserCustomerContact. Each row has an icon
 * for the contact type, the contact date, the contact value and the name of the bank user. For
 * contact type 1 the row also shows a duration computed from the start and end date strings. The
 * caller's list is kept by reference and read at bind time. onCreateViewHolder builds the rows and
 * onBindViewHolder fills them.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.BankUserCustomerContact;
import com.altanex.utils.DateUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class ContactHistoryAdapter extends BaseRecyclerAdapter<ContactHistoryAdapter.ContactHistoryViewHolder> {

    private List<BankUserCustomerContact> histories;
    private Context context;
    /**
     * -1 stands for no selection. Setting a value through setSelectedPosition rebinds every row.
     */
    private int selectedPosition = -1;

    public ContactHistoryAdapter(Context context, List<BankUserCustomerContact> histories) {
        this.histories = histories;
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // A null list is reported as zero rows.
        return histories != null ? histories.size() : 0;
    }

    @Override
    public ContactHistoryViewHolder getViewHolder(View view) {
        // Holders built here skip the view lookups, so their fields stay null and they must not
        // reach onBindViewHolder.
        return new ContactHistoryViewHolder(view, false);
    }

    @Override
    public ContactHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_customer_user_history_contact_item, parent, false);
        return new ContactHistoryViewHolder(root, true);
    }

    @Override
    public void onBindViewHolder(ContactHistoryViewHolder holder, final int position, boolean isItem) {
        final BankUserCustomerContact contact = histories.get(position);
        // Type 1 is a phone call with a duration, type 2 an e-mail or SMS
        if (contact.getContactType()==1) {
            holder.typeIcon.setImageResource(R.mipmap.icon_tel);
            holder.dateContactTimeText.setVisibility(View.VISIBLE);
            // Both dates must be present before anything is parsed. If either is empty, the
            // duration text is cleared rather than left over from a recycled row.
            if (TextUtils.isEmpty(contact.getContactDate())||TextUtils.isEmpty(contact.getContactEndDate())) {
                holder.dateContactTimeText.setText("");
            }else {
                // Both strings go through DateUtils.parseDate, and the result of
                // DateUtils.getDistanceSecondsOfTwoDate for the two dates is shown followed by 秒.
                holder.dateContactTimeText.setText(DateUtils.getDistanceSecondsOfTwoDate(DateUtils.parseDate(contact.getContactDate()), DateUtils.parseDate(contact.getContactEndDate()))+"秒");
            }
        }else if (contact.getContactType()==2) {
            holder.typeIcon.setImageResource(R.mipmap.icon_email_sms);
            holder.dateContactTimeText.setVisibility(View.GONE);
        }
        // The date is shown as the raw string for every contact type.
        holder.dateText.setText(contact.getContactDate());

        holder.contactValueText.setText(contact.getContactValue());
        // String concatenation turns a null name into the text null after the label.
        holder.managerText.setText("联系者："+contact.getBankUserName());


    }

    ContactHistoryItemListener itemOperationListener;

    public ContactHistoryItemListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(ContactHistoryItemListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }


    /**
     * Caches the type icon and the four text views of a row.
     */
    public static class ContactHistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        TextView dateText;
        TextView contactValueText;
        TextView managerText;
        TextView dateContactTimeText;
        public ContactHistoryViewHolder(View itemView, boolean needLoadView) {
            super(itemView);
            if (needLoadView) {
                typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
                dateText = (TextView) itemView.findViewById(R.id.tv_date);
                contactValueText = (TextView) itemView.findViewById(R.id.tv_contact);
                managerText = (TextView) itemView.findViewById(R.id.tv_manager);
                dateContactTimeText = (TextView) itemView.findViewById(R.id.tv_date_contact_time);
            }
        }
    }

    public interface ContactHistoryItemListener {
        void onItemClick(int position);
    }
}
