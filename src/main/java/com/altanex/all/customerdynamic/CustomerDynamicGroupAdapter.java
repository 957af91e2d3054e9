/*
 * Shows one section per CustomerDynamicGroup: its monitor date, the total number of dynamics
 * across the group's customers, and a nested list of those customers built with
 * CustomerDynamicGroupItemAdapter. Tapping a customer in the nested list turns that customer, plus
 * the enclosing group's date, into a MonitorQueryParam for the MonitorQueryListener, and logs an
 * analytics event. Without a listener a tap builds nothing and logs nothing. The listener field is
 * read at click time, so it can be set before or after binding.
 */
package com.altanex.all.customerdynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import com.app.all.R;
import com.altanex.all.risk.entity.MonitorQueryParam;
import com.altanex.dao.entity.CustomerDynamicGroup;
import com.altanex.dao.entity.CustomerDynamicGroupItems;
import com.altanex.utils.UmengStatisticsUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerDynamicGroupAdapter extends BaseRecyclerAdapter<CustomerDynamicGroupAdapter.GroupViewHolder> {

    /**
     * Held as passed in; a null list gives zero sections.
     */
    private List<CustomerDynamicGroup> groups;
    private Context context;
    MonitorQueryListener itemOperationListener;

    public CustomerDynamicGroupAdapter(Context context, List<CustomerDynamicGroup> customers) {
        this.groups = customers;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return groups != null ? groups.size() : 0;
    }


    public MonitorQueryListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position, boolean confirm) {
        CustomerDynamicGroup group = groups.get(position);
        holder.dateText.setText(group.getMonitorDate());
        // total number of dynamics over all customers in this group
        int count = Stream.of(group.getCustomerDynamicGroupItems()).mapToInt(i -> i.getBankCustomerMonitorDynamics() != null ? i.getBankCustomerMonitorDynamics().size() : 0).sum();
        // Example: customers with 2, null and 3 dynamics give 2 + 0 + 3 = 5 in the label, because
        // a null dynamics list counts as zero.
        holder.countText.setText("共 " + count + " 条动态");
        // Layout manager and nested adapter are rebuilt on each bind so a recycled section never
        // keeps another group's customers.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.itemList.setLayoutManager(linearLayoutManager);
        CustomerDynamicGroupItemAdapter itemAdapter = new CustomerDynamicGroupItemAdapter(context, group.getCustomerDynamicGroupItems());
        holder.itemList.setAdapter(itemAdapter);
        itemAdapter.setItemOperationListener(new CustomerDynamicGroupItemAdapter.GroupItemClickListener() {
            @Override
            public void onItemClick(CustomerDynamicGroupItems items) {
                if (itemOperationListener != null) {
                    // The query copies the customer's id, name, icon and abbreviation from the
                    // tapped nested item.
                    MonitorQueryParam queryParam = new MonitorQueryParam();
                    queryParam.setCustomerId(items.getCustomerId());
                    queryParam.setCustomerName(items.getCustomerName());
                    queryParam.setCustomerIcon(items.getCustomerIcon());
                    queryParam.setAbbreviation(items.getAbbreviation());
                    // The nested item carries no date, so it is taken from the enclosing group,
                    // read from the list at click time with the position captured at bind.
                    queryParam.setMonitorDate(groups.get(position).getMonitorDate());
                    itemOperationListener.onMonitorQuery(queryParam);
                    // Logged only inside the null check, so the event is recorded only when a
                    // listener actually received the query.
                    UmengStatisticsUtils.event(context,"risk_dynamic_detail",null);
                }
            }
        });
        bindClickListener(holder, position);
    }


    @Override
    public GroupViewHolder getViewHolder(View view) {
        // False leaves all three view fields null; only holders from onCreateViewHolder have them
        // looked up.
        return new GroupViewHolder(view, false);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean confirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_dynamic_group, parent, false);
        return new GroupViewHolder(view, true);
    }

    private void bindClickListener(final GroupViewHolder holder, final int position) {
    }

    public void setItemOperationListener(MonitorQueryListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }


    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView countText;
        public RecyclerView itemList;

        public GroupViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                dateText = itemView.findViewById(R.id.tv_monitor_date);
                countText = itemView.findViewById(R.id.tv_count);
                itemList = itemView.findViewById(R.id.list_view);
            }
        }
    }

    /**
     * Receives a fully filled query for one customer on one monitor date.
     */
    public interface MonitorQueryListener {
        void onMonitorQuery(MonitorQueryParam monitorQueryParam);
    }


}
