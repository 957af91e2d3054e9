/*
 * Shows a list of contact entries in a RecyclerView, one row per entry, through the
 * BaseRecyclerAdapter hooks for count, holder creation and binding. onCreateViewHolder inflates a
 * row and looks up its four views. onBindViewHolder fills them: the value is masked unless the
 * full-contact setting is on, the icon follows the entry's type code, and phone entries with a
 * repeat count above 1 show that count. Row taps go out as positions to the listener set through
 * setItemOperationListener. The list passed to the constructor is stored as given, not copied.
 */
package com.altanex.all.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.dao.entity.CustomerBaseContactInformation;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerContactAdapter extends BaseRecyclerAdapter<CustomerContactAdapter.ContactViewHolder> {

    private List<CustomerBaseContactInformation> contacts;
    private Context context;

    /**
     * -1 means no row is selected; setSelectedPosition replaces the value and calls
     * notifyDataSetChanged, so every row is bound again.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public CustomerContactAdapter(Context context, List<CustomerBaseContactInformation> contacts) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return contacts != null ? contacts.size() : 0;
    }

    /**
     * Null until setItemOperationListener runs; each tap checks for null, so taps are dropped
     * while no listener is set.
     */
    OnContactClickListener itemOperationListener;

    public CustomerContactAdapter.OnContactClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    /**
     * Holders built here pass isItem false, so none of their child views are looked up and those
     * fields stay null.
     */
    @Override
    public ContactViewHolder getViewHolder(View view) {
        return new ContactViewHolder(view, false);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean continueInflatView) {
        // Inflated with the parent but attachToRoot false, so the row gets layout params from the
        // RecyclerView without being added to it here.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_layout_customer_contact_item, parent, false);
        return new ContactViewHolder(layout, true);

    }

    /*
    返回 true 时联系方式完整显示，否则打码显示
     */
    public boolean isFullContactShown() {
        // Read on every bind, so a changed setting shows on each row as it is next bound; the
        // default false keeps values masked when the key was never stored.
        return AppSettings.getBoolean(AppSettings.FULL_CONTACT_KEY,false);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position, boolean isItem) {
        CustomerBaseContactInformation contact = contacts.get(position);
        String contactContent = contact.getContactValue();
        // Masking keeps at most the first three characters and appends four asterisks: 13812345678
        // becomes 138****, and ab becomes ab****. An empty or null value is left as it is.
        if (!isFullContactShown() && !TextUtils.isEmpty(contactContent)) {
            if (contactContent.length() > 3) {
                contactContent = contactContent.substring(0, 3) + "****";
            } else {
                contactContent = contactContent + "****";
            }
        }
        holder.contactValueText.setText(contactContent);
        // Hidden first because holders are reused; without this, a row that once showed a repeat
        // count would keep showing it after being bound to another contact.
        holder.repeatCountText.setVisibility(View.GONE);

        if (contact.getType().equals("1")) {//电话
            holder.typeIcon.setImageResource(R.mipmap.icon_tel);
            // A null count or a count of 1 keeps the label hidden; with 3 the label reads 3个同电话企业.
            if (contact.getRepeatCount() != null && contact.getRepeatCount() > 1) {
                holder.repeatCountText.setVisibility(View.VISIBLE);
                holder.repeatCountText.setText(contact.getRepeatCount() + "个同电话企业");
            }
        } else if (contact.getType().equals("2")) {//邮箱、短信
            holder.typeIcon.setImageResource(R.mipmap.icon_email_sms);
        } else if (contact.getType().equals("3")) {//地址
            holder.typeIcon.setImageResource(R.mipmap.icon_location);
        }
        // position is captured when the row is bound, so a tap reports that index into the contact
        // list.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationListener != null) {
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Only holders built with isItem true, as onCreateViewHolder builds them, have their view
     * fields filled.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        TextView contactValueText;
        TextView repeatCountText;
        View itemLayout;

        public ContactViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                itemLayout = itemView.findViewById(R.id.rl_item);
                typeIcon = itemView.findViewById(R.id.iv_type);
                contactValueText = itemView.findViewById(R.id.tv_contact_value);
                repeatCountText = itemView.findViewById(R.id.tv_repeat_count);
            }
        }
    }

    public void setItemOperationListener(OnContactClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public interface OnContactClickListener {
        void onItemClick(int position);
    }
}
