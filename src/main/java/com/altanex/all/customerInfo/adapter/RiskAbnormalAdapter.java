/*
 * Lists abnormal-operation records, one row each. Each row pairs three values for entering the
 * abnormal state (date, deciding organisation, reason) with the matching three for leaving it.
 * onCreateViewHolder inflates the row and finds six CustomerItemVerticalInfoView widgets.
 * onBindViewHolder passes the six record values to them unchanged. A click listener can be set and
 * read back.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBusinessRiskAbnormalManagement;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class RiskAbnormalAdapter extends BaseRecyclerAdapter<RiskAbnormalAdapter.AbnormalViewHolder> {
    /**
     * Kept by reference and allowed to be null; getAdapterItemCount turns null into zero rows.
     */
    private List<CustomerBusinessRiskAbnormalManagement> abnormals;
    private Context context;
    AbnormalItemClickListener itemOperationListener;

    public RiskAbnormalAdapter(Context context, List<CustomerBusinessRiskAbnormalManagement> abnormals) {
        this.abnormals = abnormals;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(AbnormalViewHolder viewHolder, final int position, boolean isItem) {
        // Position must lie within the list, or List.get throws IndexOutOfBoundsException.
        CustomerBusinessRiskAbnormalManagement data = abnormals.get(position);
        // First group: when, by whom and why the entry into the abnormal state was decided.
        viewHolder.abnormalInDateView.set(data.getAbnormalInDate());
        viewHolder.decisionInOrgView.set(data.getDecisionInOrg());
        viewHolder.abnormalInReasonView.set(data.getAbnormalInReason());

        // Second group mirrors the first for leaving the state. The values are passed as received,
        // so a record that has not left yet is shown however the widget renders its empty or null
        // value.
        viewHolder.abnormalOutDateView.set(data.getAbnormalOutDate());
        viewHolder.decisionOutOrgView.set(data.getDecisionOutOrg());
        viewHolder.abnormalOutReasonView.set(data.getAbnormalOutReason());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives zero rows.
        return abnormals != null ? abnormals.size() : 0;
    }

    public AbnormalItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public AbnormalViewHolder getViewHolder(View view) {
        // Passes isInItem false, so the six widget fields stay null and this holder must not reach
        // onBindViewHolder.
        return new AbnormalViewHolder(view, false);
    }

    @Override
    public AbnormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The parent supplies layout params only; RecyclerView attaches the row itself.
        View itemview = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_abnormal_management_item_2, parent, false);
        return new AbnormalViewHolder(itemview, true);
    }

    public void setItemOperationListener(AbnormalItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public interface AbnormalItemClickListener {
        void onItemClick(int position);
    }

    public static class AbnormalViewHolder extends RecyclerView.ViewHolder {
        private CustomerItemVerticalInfoView abnormalInDateView;
        private CustomerItemVerticalInfoView decisionInOrgView;
        private CustomerItemVerticalInfoView abnormalInReasonView;
        private CustomerItemVerticalInfoView abnormalOutDateView;
        private CustomerItemVerticalInfoView decisionOutOrgView;
        private CustomerItemVerticalInfoView abnormalOutReasonView;

        public AbnormalViewHolder(View itemView, boolean isInItem) {
            super(itemView);
            // Only holders for rows inflated by onCreateViewHolder find the six widgets by id.
            if (isInItem) {
                this.abnormalInDateView = itemView.findViewById(R.id.v_abnormalInDate);
                this.decisionInOrgView = itemView.findViewById(R.id.v_decisionInOrg);
                this.abnormalInReasonView = itemView.findViewById(R.id.v_abnormalInReason);
                this.abnormalOutDateView = itemView.findViewById(R.id.v_abnormalOutDate);
                this.decisionOutOrgView = itemView.findViewById(R.id.v_decisionOutOrg);
                this.abnormalOutReasonView = itemView.findViewById(R.id.v_abnormalOutReason);
            }
        }
    }
}
