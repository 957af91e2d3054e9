/*
 * Shows a list of BankCustomerBusinessOpportunity records as rows of labelled
 * CustomerItemVerticalInfoView fields, and reports row taps through OpportunityItemListener. The
 * adapter keeps the caller's list by reference and reads whatever it holds at bind time.
 * getAdapterItemCount gives the row count. onCreateViewHolder inflates a row and builds a holder
 * that looks up every field view, and onBindViewHolder copies one record into those views and
 * attaches the tap handler. The listener set through setItemOperationListener receives the tapped
 * index.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.BankCustomerBusinessOpportunity;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class BusinessOpportunityAdapter extends BaseRecyclerAdapter<BusinessOpportunityAdapter.BusinessOpportunityViewHolder> {

    /**
     * The list is held by reference, not copied. After the caller adds or removes records it must
     * notify the adapter so the count and the bound rows follow.
     */
    private List<BankCustomerBusinessOpportunity> opportunities;
    private Context context;
    /**
     * -1 means no row is selected, because list indexes start at 0.
     */
    private int selectedPosition = -1;

    public BusinessOpportunityAdapter(Context context, List<BankCustomerBusinessOpportunity> opportunities) {
        this.opportunities = opportunities;
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not only the old and new selection.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return opportunities != null ? opportunities.size() : 0;
    }

    @Override
    public BusinessOpportunityViewHolder getViewHolder(View view) {
        // With needLoadView false every findViewById is skipped, so all field views of this holder
        // stay null. A holder built here must not be passed to onBindViewHolder.
        return new BusinessOpportunityViewHolder(view, false);
    }

    @Override
    public BusinessOpportunityViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // parent and leaves attaching the row to the RecyclerView.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_customer_business_opportunity_item, parent, false);
        return new BusinessOpportunityViewHolder(root, true);
    }

    @Override
    public void onBindViewHolder(BusinessOpportunityViewHolder holder, final int position, boolean isItem) {
        final BankCustomerBusinessOpportunity item = opportunities.get(position);
        holder.createDateView.set(item.getCreateDate());
        holder.customerRemarksView.set(item.getCustomerRemarks());
        holder.customerScaleView.set(item.getCustomerScale());
        // Turns a three-state flag into a label: TRUE becomes 是, FALSE becomes 否, and null becomes
        // an empty string, so a missing answer shows blank rather than as no. The next two lines
        // follow the same rule.
        holder.privateEnterpriseView.set(item.getPrivateEnterprise()!=null?(item.getPrivateEnterprise()?"是":"否"):"");
        holder.inclusiveSmallEnterprisesView.set(item.getInclusiveSmallEnterprises()!=null?(item.getInclusiveSmallEnterprises()?"是":"否"):"");
        holder.firstLoanCustomerView.set(item.getFirstLoanCustomer()!=null?(item.getFirstLoanCustomer()?"是":"否"):"");
        holder.loanPurposeView.set(item.getLoanPurpose());
        holder.projectRemarksView.set(item.getProjectRemarks());
        holder.intendBanksView.set(item.getIntendBanks());
        holder.customerBankAccountView.set(item.getCustomerBankAccount());
        holder.moneyRequireRemarksView.set(item.getMoneyRequireRemarks());

        // The new handler replaces the one from the row's previous binding. position is the index
        // at bind time, so it matches the list only until the list changes and the row is rebound.
        // The listener field is read on each tap, so a listener set after binding still receives
        // clicks.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationListener != null) {
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * This may be null, and taps are ignored until a listener is set.
     */
    OpportunityItemListener itemOperationListener;

    public OpportunityItemListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(OpportunityItemListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }


    /**
     * Caches the eleven field views and the clickable root so that binding does no view lookups.
     */
    public static class BusinessOpportunityViewHolder extends RecyclerView.ViewHolder {
        CustomerItemVerticalInfoView createDateView;
        CustomerItemVerticalInfoView customerRemarksView;
        CustomerItemVerticalInfoView customerScaleView;
        CustomerItemVerticalInfoView privateEnterpriseView;
        CustomerItemVerticalInfoView inclusiveSmallEnterprisesView;
        CustomerItemVerticalInfoView firstLoanCustomerView;
        CustomerItemVerticalInfoView loanPurposeView;
        CustomerItemVerticalInfoView projectRemarksView;
        CustomerItemVerticalInfoView intendBanksView;
        CustomerItemVerticalInfoView customerBankAccountView;
        CustomerItemVerticalInfoView moneyRequireRemarksView;
        View rootView;
        public BusinessOpportunityViewHolder(View itemView, boolean needLoadView) {
            super(itemView);
            if (needLoadView) {
                // Each cast requires the view with that id in the row layout to be a
                // CustomerItemVerticalInfoView. Any other view type throws ClassCastException
                // here.
                rootView=itemView.findViewById(R.id.rl_item);
                createDateView=(CustomerItemVerticalInfoView)itemView.findViewById(R.id.v_createDate);
                customerRemarksView=(CustomerItemVerticalInfoView)itemView.findViewById(R.id.v_customerRemarks);
                customerScaleView=(CustomerItemVerticalInfoView)itemView.findViewById(R.id.v_customerScale);
                privateEnterpriseView=(CustomerItemVerticalInfoView)itemView.findViewById(R.id.v_privateEnterprise);
                inclusiveSmallEnterprisesView=(CustomerItemVerticalInfoView)itemView.findViewById(R.id.v_inclusiveSmallEnterprises);
                firstLoanCustomerView=(CustomerItemVerticalInfoView)itemView.findViewById(R.id.v_firstLoanCustomer);
                loanPurposeView=(CustomerItemVerticalInfoView)itemView.findViewById(R.id.v_loanPurpose);
                projectRemarksView=(CustomerItemVerticalInfoView)itemView.findViewById(R.id.v_projectRemarks);
                intendBanksView=(CustomerItemVerticalInfoView)itemView.findViewById(R.id.v_intendBanks);
                customerBankAccountView=(CustomerItemVerticalInfoView)itemView.findViewById(R.id.v_customerBankAccount);
                moneyRequireRemarksView=(CustomerItemVerticalInfoView)itemView.findViewById(R.id.v_moneyRequireRemarks);
            }
        }
    }

    public interface OpportunityItemListener {
        void onItemClick(int position);
    }
}
