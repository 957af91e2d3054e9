/*
 * Lists the customers inside one group, each row showing an icon, the customer name and how many
 * dynamics that customer has. Tapping a row's container hands that CustomerDynamicGroupItems to
 * the GroupItemClickListener. CustomerDynamicGroupAdapter creates one of these per bound group and
 * turns the click into a monitor query.
 */
package com.altanex.all.customerdynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.CustomerDynamicGroupItems;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerDynamicGroupItemAdapter extends BaseRecyclerAdapter<CustomerDynamicGroupItemAdapter.ItemViewHolder> {

    /**
     * Held as passed in; a null list gives zero rows.
     */
    private List<CustomerDynamicGroupItems> items;
    private Context context;
    GroupItemClickListener itemOperationListener;

    public CustomerDynamicGroupItemAdapter(Context context, List<CustomerDynamicGroupItems> customers) {
        this.items = customers;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return items != null ? items.size() : 0;
    }


    public GroupItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, boolean confirm) {
        CustomerDynamicGroupItems item = items.get(position);

        // An empty or null icon URL loads the bundled company icon resource instead. The same
        // resource serves as placeholder while loading and as the image on a load error.
        Glide.with(context).load(TextUtils.isEmpty(item.getCustomerIcon())? R.mipmap.icon_gongsi_blue:item.getCustomerIcon())
                .error(R.mipmap.icon_gongsi_blue).placeholder(R.mipmap.icon_gongsi_blue)
                .into(holder.icon);

        holder.nameText.setText(item.getCustomerName());
        // A null dynamics list shows 0. For example, a customer with 4 dynamics gets a label
        // starting with 4 followed by the unit text.
        holder.countText.setText(""+(item.getBankCustomerMonitorDynamics() != null?item.getBankCustomerMonitorDynamics().size():0) + " 条动态");
        bindClickListener(holder, position);

    }


    @Override
    public ItemViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view, false);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean confirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_dynamic_group_item, parent, false);
        return new ItemViewHolder(view, true);
    }

    private void bindClickListener(final ItemViewHolder holder, final int position) {
        // The listener sits on the container view, not the whole item view, so taps outside that
        // child do not report a click.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOperationListener != null) {
                    // Uses the position captured at bind and reads the item from the list at click
                    // time.
                    itemOperationListener.onItemClick(items.get(position));
                }
            }
        });
    }

    public void setItemOperationListener(GroupItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView countText;
        public ImageView icon;
        public View container;

        /**
         * With isItem false every view field stays null, and binding would fail on such a holder.
         */
        public ItemViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                icon = itemView.findViewById(R.id.iv_customer_icon);
                nameText = itemView.findViewById(R.id.tv_customer_name);
                countText = itemView.findViewById(R.id.tv_customer_dynamic_count);
                container = itemView.findViewById(R.id.customer_item);
            }
        }
    }

    public interface GroupItemClickListener {
        void onItemClick(CustomerDynamicGroupItems items);
    }

}
