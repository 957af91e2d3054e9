/*
 * Lists sub-branch records in a RecyclerView through BaseRecyclerAdapter. onCreateViewHolder
 * inflates the sub-branch item layout, and its holder finds one text view for the enterprise name
 * and three labelled value views. onBindViewHolder fills those with the name, establishment date,
 * person in charge and management state of the record at the bound index. The caller's list drives
 * both count and binding, and a click listener can be stored and read back.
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
import com.altanex.dao.entity.CustomerBaseSubBranch;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class SubBranchAdapter extends BaseRecyclerAdapter<SubBranchAdapter.SubBranchViewHolder> {

    /**
     * The caller's list by reference; null reads as zero rows.
     */
    private List<CustomerBaseSubBranch> branchList;
    private Context context;

    public SubBranchAdapter(Context context, List<CustomerBaseSubBranch> branchList) {
        this.branchList = branchList;
        this.context = context;
    }



    @Override
    public void onBindViewHolder(SubBranchViewHolder subBranchViewHolder,  int i, boolean b) {
        // Throws if i is out of range or if the holder came from getViewHolder, whose views are
        // null.
        CustomerBaseSubBranch branch = branchList.get(i);
        // The name is written with TextView.setText; the other three fields go through set on the
        // value views.
        subBranchViewHolder.enterpriseNameView.setText(branch.getEnterpriseName());
        subBranchViewHolder.dateOfEstablishmentView.set(branch.getDateOfEstablishment());
        subBranchViewHolder.personInChargeView.set(branch.getPersonInCharge());
        subBranchViewHolder.managementStateView.set(branch.getManagementState());
    }

    @Override
    public int getAdapterItemCount() {
        // Null gives 0; otherwise the size, e.g. 3 branches give 3 rows.
        return branchList != null ? branchList.size() : 0;
    }

    @Override
    public SubBranchViewHolder getViewHolder(View view) {
        // With false, all four views stay null.
        return new SubBranchViewHolder(view, false);
    }

    @Override
    public SubBranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        // Inflated with the parent for layout params and left unattached for RecyclerView to add.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_sub_branch_item, parent, false);
        return new SubBranchViewHolder(view, true);
    }

    public static class SubBranchViewHolder extends RecyclerView.ViewHolder{

        private TextView enterpriseNameView;
        private CustomerItemVerticalInfoView personInChargeView;
        private CustomerItemVerticalInfoView dateOfEstablishmentView;
        private CustomerItemVerticalInfoView managementStateView;

        /**
         * Lookups run only when isRoot is true; a missing id leaves that field null.
         */
        public SubBranchViewHolder(View itemView, boolean isRoot) {
            super(itemView);
            if(isRoot){
                enterpriseNameView = itemView.findViewById(R.id.tv_enterpriseName);
                personInChargeView = itemView.findViewById(R.id.v_personInCharge);
                dateOfEstablishmentView = itemView.findViewById(R.id.v_dateOfEstablishment);
                managementStateView = itemView.findViewById(R.id.v_managementState);
            }
        }
    }

    //item点击事件
    public interface SubBranchItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Null until a listener is supplied through the setter.
     */
    SubBranchItemClickListener itemOperationListener;
    public SubBranchItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(SubBranchItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
