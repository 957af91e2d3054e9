/*
 * Renders one row per CustomerDynamic: its monitor date above a nested vertical list of that
 * customer's monitor dynamics. Each bind builds a fresh DynamicItemAdapter for the nested list and
 * wraps its item clicks. A tap on a dynamic therefore reaches the outer DynamicClickListener
 * together with the row position and the owning customer. Clicks made while no listener is set are
 * dropped.
 */
package com.altanex.all.customerdynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.BankCustomerMonitorDynamic;
import com.altanex.dao.entity.CustomerDynamic;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerDynamicAdapter extends BaseRecyclerAdapter<CustomerDynamicAdapter.CustomerDynamicViewHolder> {

    /**
     * Held as passed in. A null list yields zero rows instead of an error in the item count.
     */
    private List<CustomerDynamic> customers;
    private Context context;
    /**
     * Read at click time inside the nested callback, so a listener set after binding still
     * receives clicks from rows already on screen.
     */
    DynamicClickListener itemOperationListener;

    public CustomerDynamicAdapter(Context context, List<CustomerDynamic> customers) {
        this.customers = customers;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return customers != null ? customers.size() : 0;
    }


    public DynamicClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public void onBindViewHolder(CustomerDynamicViewHolder holder, int position, boolean confirm) {
        CustomerDynamic customer = customers.get(position);
        holder.dateText.setText(customer.getMonitorDate());
        // A new layout manager and nested adapter are made on every bind because a recycled holder
        // may have shown another customer; keeping its old adapter would show that customer's
        // dynamics.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.dynamicList.setLayoutManager(linearLayoutManager);
        DynamicItemAdapter itemAdapter = new DynamicItemAdapter(context,customer.getCustomerMonitorDynamics());
        holder.dynamicList.setAdapter(itemAdapter);
        itemAdapter.setItemOperationListener(new DynamicItemAdapter.DynamicItemClickListener() {
            @Override
            public void onItemClick(BankCustomerMonitorDynamic dynamic) {
                if (itemOperationListener != null) {
                    // Position and customer are the values captured when this row was bound,
                    // paired with the dynamic the nested adapter reports.
                    itemOperationListener.onDynamicClick(position,customer,dynamic);
                }
            }
        });
        bindClickListener(holder, position);
    }


    @Override
    public CustomerDynamicViewHolder getViewHolder(View view) {
        // Passing false leaves the holder's view fields null; only holders built in
        // onCreateViewHolder look up the date text and nested list.
        return new CustomerDynamicViewHolder(view, false);
    }

    @Override
    public CustomerDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean confirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_dynamic_item, parent, false);
        return new CustomerDynamicViewHolder(view, true);
    }

    private void bindClickListener(final CustomerDynamicViewHolder holder, final int position) {
    }

    public void setItemOperationListener(DynamicClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }


    /**
     * The date text and nested list are filled only when isItem is true, so binding assumes a
     * holder from onCreateViewHolder.
     */
    public static class CustomerDynamicViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public RecyclerView dynamicList;

        public CustomerDynamicViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                dateText = itemView.findViewById(R.id.tv_date);
                dynamicList = itemView.findViewById(R.id.list_view);
            }
        }
    }

    /**
     * Receives the outer row position, the customer of that row and the tapped dynamic from the
     * nested list.
     */
    public interface DynamicClickListener {
        void onDynamicClick(int position, CustomerDynamic customer,BankCustomerMonitorDynamic dynamic);
    }


}
