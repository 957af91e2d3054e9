/*
 * Shows a customer's contact entries as rows with a type icon, the contact value, a repeat-count
 * note for type "1", and call and copy buttons. The AppSettings full-contact flag is read on each
 * bind to choose between the full value and a masked one. Button taps report the row position to a
 * ContactActionListener. The row background follows each entity's selected flag, so a listener
 * that sets the flag and calls notifyItemChanged changes the highlight.
 */
package com.altanex.all.m.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.dao.entity.CustomerBaseContactInformation;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class ContactPhoneAdapter extends BaseRecyclerAdapter<ContactPhoneAdapter.ContactViewHolder> {

    /**
     * Kept by reference as the constructor received it; a null list counts as zero items.
     */
    private List<CustomerBaseContactInformation> contacts;
    private Context context;

    ContactActionListener listener;

    /**
     * -1 means no selection; setSelectedPosition stores the index and redraws every row.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public ContactPhoneAdapter(Context context, List<CustomerBaseContactInformation> contacts) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return contacts != null ? contacts.size() : 0;
    }

    public ContactActionListener getItemOperationListener() {
        return listener;
    }

    @Override
    public ContactViewHolder getViewHolder(View view) {
        return new ContactViewHolder(view, false);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_layout_customer_phone_item, parent, false);
        return new ContactViewHolder(view, true);
    }

    /**
     * Read from AppSettings on every call with a default of false, so a change shows at the next
     * bind.
     */
    public boolean isFullContactShown() {
        return AppSettings.getBoolean(AppSettings.FULL_CONTACT_KEY, false);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position, boolean isItem) {

        CustomerBaseContactInformation information = contacts.get(position);
        String contactVal = information.getContactValue();

        // mask the contact value unless full display is enabled
        if (!isFullContactShown() && !TextUtils.isEmpty(contactVal)) {

            // Keeps at most the first three characters and appends four asterisks, so
            // "13812345678" becomes "138****" and "12" becomes "12****". A null or empty value is
            // shown unchanged.
            if (contactVal.length() > 3) {
                contactVal = contactVal.substring(0, 3) + "****";
            } else {
                contactVal = contactVal + "****";
            }

        }

        holder.contactValueView.setText(contactVal);

        // The note is reset first because a recycled holder may still show it from another entry.
        holder.repeatCountView.setVisibility(View.GONE);
        // Type "1" gets the phone icon, "2" the email and SMS icon and "3" the location icon; any
        // other code sets no icon.
        if (information.getType().equals("1")) {
            holder.typeIcon.setImageResource(R.mipmap.icon_tel);

            // A null count or a count of 1 or less shows no note. A count of 3 shows "3" followed
            // by the suffix text.
            if(information.getRepeatCount()!= null && information.getRepeatCount() > 1){
                holder.repeatCountView.setVisibility(View.VISIBLE);
                holder.repeatCountView.setText(information.getRepeatCount() + "个同电话企业");
            }

        } else if(information.getType().equals("2")){
            holder.typeIcon.setImageResource(R.mipmap.icon_email_sms);
        }else if(information.getType().equals("3")){
            holder.typeIcon.setImageResource(R.mipmap.icon_location);
        }

        // Both buttons report the position captured at this bind, which the parent maps to its
        // filtered contact list.
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallClick(position);
                }
            }
        });

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCopyClick(position);
                }
            }
        });

        // A null selected flag is treated like false, which gives a white background.
        if (information.getSelected() != null && information.getSelected()) {
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.blue_btn_bg_color));
        } else {
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    public void setItemOperationListener(ContactActionListener listener) {
        this.listener = listener;
    }

    public interface ContactActionListener {

        void onCallClick(int subPosition);

        void onCopyClick(int subPosition);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {


        View itemLayout;
        TextView contactValueView;
        Button callButton;
        Button copyButton;

        ImageView typeIcon;

        TextView repeatCountView;

        /**
         * With isItem false no lookups run and every field stays null.
         */
        public ContactViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                itemLayout = itemView.findViewById(R.id.rl_item);
                typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
                contactValueView = (TextView) itemView.findViewById(R.id.tv_contact_value);
                repeatCountView = (TextView) itemView.findViewById(R.id.tv_repeat_count);

                callButton = (Button) itemView.findViewById(R.id.btn_call);
                copyButton = (Button) itemView.findViewById(R.id.btn_copy);
            }
        }
    }
}
