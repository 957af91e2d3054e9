/*
 * Lists enterprises the customer holds stakes in, one row each. Each row shows the company name
 * and the investment ratio as a percentage. onCreateViewHolder inflates the row and finds both
 * views, and onBindViewHolder fills them from the record at the given position. A click listener
 * can be set and read back.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBaseHoldingEnterprise;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class HoldingEnterpriseAdapter extends BaseRecyclerAdapter<HoldingEnterpriseAdapter.HoldingViewHolder> {
    private List<CustomerBaseHoldingEnterprise> enterprises;
    private Context context;
    HoldingItemClickListener itemOperationListener;

    public HoldingEnterpriseAdapter(Context context, List<CustomerBaseHoldingEnterprise> enterprises) {
        this.enterprises = enterprises;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(HoldingViewHolder viewHolder, int position, boolean isItem) {
        // Position must be within the list bounds, or List.get throws IndexOutOfBoundsException.
        CustomerBaseHoldingEnterprise data = enterprises.get(position);
        viewHolder.holdingCompanyNameView.setText(data.getNameOfHoldingCompany());
        // The fraction is multiplied by 100 and a percent sign added, e.g. 0.6 gives 60.0 and
        // shows "60.0%". A null ratio shows as "", which avoids a NullPointerException from
        // doubleValue.
        viewHolder.investmentRatioView.set(data.getInvestmentRatio() != null ? data.getInvestmentRatio().doubleValue() * 100 + "%" : "");
    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives zero rows.
        return enterprises != null ? enterprises.size() : 0;
    }

    public HoldingItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public HoldingViewHolder getViewHolder(View view) {
        // isInItem false leaves both view fields null, so this holder cannot be bound.
        return new HoldingViewHolder(view, false);
    }

    @Override
    public HoldingViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_holding_prise_item, parent, false);
        return new HoldingViewHolder(itemview, true);
    }

    public void setItemOperationListener(HoldingItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public interface HoldingItemClickListener {
        void onItemClick(int position);
    }

    public static class HoldingViewHolder extends RecyclerView.ViewHolder {
        private TextView holdingCompanyNameView;
        private CustomerItemVerticalInfoView investmentRatioView;

        public HoldingViewHolder(View itemView, boolean isInItem) {
            super(itemView);
            // Only inflated rows get their two views found by id.
            if (isInItem) {
                this.holdingCompanyNameView = itemView.findViewById(R.id.tv_nameOfHoldingCompany);
                this.investmentRatioView = itemView.findViewById(R.id.v_investmentRatio);
            }
        }
    }
}
