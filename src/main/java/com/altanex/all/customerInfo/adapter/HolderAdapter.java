/*
 * Lists shareholders, one row each: a name in a TextView and four values in
 * CustomerItemVerticalInfoView widgets. onBindViewHolder turns each value into a string before
 * showing it. The ratio becomes a percentage, the date is blanked when empty, and the two capital
 * amounts are concatenated with "". A null source value becomes "" in every case.
 * onCreateViewHolder inflates the row and finds the five views by id.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBaseHolder;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class HolderAdapter extends BaseRecyclerAdapter<HolderAdapter.HolderViewHolder> {
    private List<CustomerBaseHolder> holders;
    private Context context;
    HolderItemClickListener itemOperationListener;

    public HolderAdapter(Context context, List<CustomerBaseHolder> holders) {
        this.holders = holders;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(HolderViewHolder viewHolder, final int position, boolean isItem) {
        // Position must be below getAdapterItemCount(); the holder must come from
        // onCreateViewHolder.
        CustomerBaseHolder data = holders.get(position);
        viewHolder.holderNameView.setText(data.getHolderName());
        // The stored ratio is a fraction scaled by 100, e.g. 0.25 gives 25.0 and the string
        // "25.0%"; the double keeps its ".0". A null ratio shows as "".
        viewHolder.shareholdingRatioView.set(data.getShareholdingRatio() != null ? data.getShareholdingRatio().doubleValue() * 100 + "%" : "");
        viewHolder.subscribedCapitalDateView.set(TextUtils.isEmpty(data.getDateOfSubscribedCapitalContribution()) ? "" : data.getDateOfSubscribedCapitalContribution());
        // The null check matters: null + "" would give the text "null".
        viewHolder.subscribedCapitalContributionView.set(data.getSubscribedCapitalContribution() != null ? data.getSubscribedCapitalContribution() + "" : "");

        // Same pattern: a non-null amount becomes its toString text, and null becomes "".
        viewHolder.actualCapitalContributionView.set(data.getActualCapitalContribution() != null ? data.getActualCapitalContribution() + "" : "");
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields zero rows.
        return holders != null ? holders.size() : 0;
    }

    public HolderItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public HolderViewHolder getViewHolder(View view) {
        // Builds a holder with isInItem false, so all five view fields stay null and must not be
        // bound.
        return new HolderViewHolder(view, false);
    }

    @Override
    public HolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_holder_item_2, parent, false);
        return new HolderViewHolder(itemview, true);
    }

    public void setItemOperationListener(HolderItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public interface HolderItemClickListener {
        void onItemClick(int position);
    }

    public static class HolderViewHolder extends RecyclerView.ViewHolder {
        private TextView holderNameView;
        private CustomerItemVerticalInfoView shareholdingRatioView;
        private CustomerItemVerticalInfoView actualCapitalContributionView;
        private CustomerItemVerticalInfoView subscribedCapitalDateView;
        private CustomerItemVerticalInfoView subscribedCapitalContributionView;

        public HolderViewHolder(View itemView, boolean isInItem) {
            super(itemView);
            // Lookups run only when the row was inflated by onCreateViewHolder.
            if (isInItem) {
                this.holderNameView = itemView.findViewById(R.id.tv_holderName);
                this.shareholdingRatioView = itemView.findViewById(R.id.v_shareholdingRatio);
                this.actualCapitalContributionView = itemView.findViewById(R.id.v_actualCapitalContribution);
                this.subscribedCapitalDateView = itemView.findViewById(R.id.v_dateOfSubscribedCapitalContribution);
                this.subscribedCapitalContributionView = itemView.findViewById(R.id.v_subscribedCapitalContribution);
            }
        }
    }
}
