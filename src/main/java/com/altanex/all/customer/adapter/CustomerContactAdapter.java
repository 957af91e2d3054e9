/*
 * Lists a customer's contact entries (CustomerBaseContactInformation) and sets each row's action
 * text and contact visibility from the entry's type string. Each row has two tap targets. Taps on
 * the modify text and on the action text go to ContactActionListener with the row index, so the
 * caller decides what editing or acting on an entry means. The caller's list is used by reference.
 * onCreateViewHolder builds holders that look up every view, and onBindViewHolder fills them.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.CustomerBaseContactInformation;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerContactAdapter extends BaseRecyclerAdapter<CustomerContactAdapter.ContactViewHolder> {

    private List<CustomerBaseContactInformation> contacts;
    private Context context;
    /**
     * -1 means nothing is selected, and changing the value rebinds all rows.
     */
    private int selectedPosition = -1;

    public CustomerContactAdapter(Context context, List<CustomerBaseContactInformation> contacts) {
        this.contacts = contacts;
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
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public ContactViewHolder getViewHolder(View view) {
        // With needLoadView false the view lookups are skipped, so this holder's fields stay null
        // and it must not be bound.
        return new ContactViewHolder(view, false);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_customer_contact_item, parent, false);
        return new ContactViewHolder(root, true);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position, boolean isItem) {
        CustomerBaseContactInformation info = contacts.get(position);
        holder.typeText.setText(info.getContactTag());
        holder.contactText.setText(info.getContact());
        holder.contactValueText.setText(info.getContactValue());
        // The contact is reset to visible on every bind because type 3 hides it and rows are
        // recycled. Without this reset, a row reused from a type 3 entry would keep its contact
        // hidden.
        holder.contactText.setVisibility(View.VISIBLE);
        // getType() must not be null because equals is called on it. Type 1 shows 拨打, type 2 shows
        // an empty action text, and type 3 shows 导航 and hides the contact. Any other value leaves
        // the action text from the row's previous binding.
        if (info.getType().equals("1")) {
            holder.callText.setText("拨打");
        }else if (info.getType().equals("2")) {
            holder.callText.setText("");
        }else if (info.getType().equals("3")) {
            holder.callText.setText("导航");
            holder.contactText.setVisibility(View.GONE);
        }

        // Both handlers are replaced on each bind and report the index the row had when it was
        // bound. The action handler is attached for every type, including type 2, where its text
        // is empty.
        holder.modifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationListener != null) {
                    itemOperationListener.onModifyClick(position);
                }
            }
        });
        holder.callText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationListener != null) {
                    itemOperationListener.onCallClick(position);
                }
            }
        });
    }

    /**
     * This may be null, and taps are dropped until a listener is set.
     */
    ContactActionListener itemOperationListener;

    public ContactActionListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(ContactActionListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }


    /**
     * Caches the row's views so that binding does no lookups.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView typeText;
        TextView contactText;
        TextView contactValueText;
        TextView modifyText;
        TextView callText;
        public ContactViewHolder(View itemView, boolean needLoadView) {
            super(itemView);
            if (needLoadView) {
                rootView = itemView.findViewById(R.id.rl_item);
                typeText = (TextView) itemView.findViewById(R.id.tv_type);
                contactText = (TextView) itemView.findViewById(R.id.tv_contact);
                contactValueText = (TextView) itemView.findViewById(R.id.tv_contact_value);
                modifyText = (TextView) itemView.findViewById(R.id.tv_modify);
                callText = (TextView) itemView.findViewById(R.id.tv_call);
            }
        }
    }

    /**
     * Both callbacks receive the index the row had when it was last bound.
     */
    public interface ContactActionListener {
        void onModifyClick(int position);
        void onCallClick(int position);
    }
}
