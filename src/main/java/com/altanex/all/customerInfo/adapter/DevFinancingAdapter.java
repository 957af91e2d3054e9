/*
 * Lists development financing records, one row each. Six values are shown through
 * CustomerItemVerticalInfoView widgets. onCreateViewHolder inflates the row and finds the six
 * widgets by id. onBindViewHolder passes each record value to a widget's set method as it comes
 * from the getter, with no null or empty handling here. Click listener storage follows the same
 * getter and setter pattern as the other adapters in this package.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBaseDevelopFinancing;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class DevFinancingAdapter extends BaseRecyclerAdapter<DevFinancingAdapter.DevFinancingViewHolder> {
    /**
     * Held by reference, with null allowed; getAdapterItemCount treats null as empty.
     */
    private List<CustomerBaseDevelopFinancing> financings;
    private Context context;
    DevFinancingItemClickListener itemOperationListener;

    public DevFinancingAdapter(Context context, List<CustomerBaseDevelopFinancing> financings) {
        this.financings = financings;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(DevFinancingViewHolder viewHolder, final int position, boolean isItem) {
        // Position must be within the list bounds, or List.get throws IndexOutOfBoundsException.
        CustomerBaseDevelopFinancing data = financings.get(position);
        // Values go to set unchanged, so how null or blank values appear is decided by the widget,
        // not here.
        viewHolder.publishDateView.set(data.getPublishDate());
        viewHolder.turnsView.set(data.getTurns());
        viewHolder.moneyView.set(data.getMoney());
        viewHolder.investorView.set(data.getInvestor());
        viewHolder.valuationView.set(data.getValuation());
        viewHolder.proportionView.set(data.getProportion());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives zero rows.
        return financings != null ? financings.size() : 0;
    }

    public DevFinancingItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public DevFinancingViewHolder getViewHolder(View view) {
        // isInItem false skips the lookups; the six widget fields stay null and binding this
        // holder would throw.
        return new DevFinancingViewHolder(view, false);
    }

    @Override
    public DevFinancingViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The parent is given only for layout params; attachToRoot is false.
        View itemview = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_dev_finacing_item, parent, false);
        return new DevFinancingViewHolder(itemview, true);
    }

    public void setItemOperationListener(DevFinancingItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public interface DevFinancingItemClickListener {
        void onItemClick(int position);
    }

    public static class DevFinancingViewHolder extends RecyclerView.ViewHolder {
        private CustomerItemVerticalInfoView publishDateView;
        private CustomerItemVerticalInfoView turnsView;
        private CustomerItemVerticalInfoView moneyView;
        private CustomerItemVerticalInfoView investorView;
        private CustomerItemVerticalInfoView valuationView;
        private CustomerItemVerticalInfoView proportionView;

        public DevFinancingViewHolder(View itemView, boolean isInItem) {
            super(itemView);
            // Only holders for inflated rows find the six widgets.
            if (isInItem) {
                publishDateView = itemView.findViewById(R.id.v_publishDate);
                turnsView = itemView.findViewById(R.id.v_turns);
                moneyView = itemView.findViewById(R.id.v_money);
                investorView = itemView.findViewById(R.id.v_investor);
                valuationView = itemView.findViewById(R.id.v_valuation);
                proportionView = itemView.findViewById(R.id.v_proportion);
            }
        }
    }
}
