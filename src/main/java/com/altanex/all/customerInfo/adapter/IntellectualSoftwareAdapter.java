/*
 * Lists software records in a RecyclerView through the BaseRecyclerAdapter base class.
 * onCreateViewHolder inflates the software item layout and makes a holder that finds eight value
 * views by id. onBindViewHolder fills those views from the record at the bound index. The caller's
 * list is read directly for both the row count and each bind, and a click listener can be held
 * through the setter and getter.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBaseIntellectualSoftware;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class IntellectualSoftwareAdapter extends BaseRecyclerAdapter<IntellectualSoftwareAdapter.SoftwareViewHolder> {

    /**
     * Same reference the caller passed, so later changes to that list are what count and bind see.
     * Null is allowed and reads as zero rows.
     */
    private List<CustomerBaseIntellectualSoftware> softwareList;
    private Context context;

    public IntellectualSoftwareAdapter(Context context, List<CustomerBaseIntellectualSoftware> softwareList) {
        this.softwareList = softwareList;
        this.context = context;
    }



    @Override
    public void onBindViewHolder(SoftwareViewHolder softwareViewHolder, int i, boolean b) {
        // Throws if i is outside the list, or if the holder came from getViewHolder, whose view
        // fields are all null. The boolean argument is ignored.
        CustomerBaseIntellectualSoftware software = softwareList.get(i);
        softwareViewHolder.nameView.set(software.getName());
        softwareViewHolder.introductionView.set(software.getIntroduction());
        softwareViewHolder.versionView.set(software.getVersion());
        softwareViewHolder.typeView.set(software.getType());
        softwareViewHolder.industryTypeView.set(software.getIndustryType());
        softwareViewHolder.registeDateView.set(software.getRegisteDate());
        softwareViewHolder.registeCodeView.set(software.getRegisteCode());
        softwareViewHolder.userNameView.set(software.getUserName());
    }

    @Override
    public int getAdapterItemCount() {
        // Null yields 0 rows; otherwise the list's current size, e.g. 5 records give 5.
        return softwareList != null ? softwareList.size() : 0;
    }

    @Override
    public SoftwareViewHolder getViewHolder(View view) {
        // With false the holder looks up no child views, so it cannot be bound by
        // onBindViewHolder.
        return new SoftwareViewHolder(view, false);
    }

    @Override
    public SoftwareViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        // The item layout is inflated against the parent for its layout params but not attached;
        // RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_software_item_2, parent, false);
        return new SoftwareViewHolder(view, true);
    }

    public static class SoftwareViewHolder extends RecyclerView.ViewHolder{

        private CustomerItemVerticalInfoView nameView;
        private CustomerItemVerticalInfoView introductionView;
        private CustomerItemVerticalInfoView versionView;
        private CustomerItemVerticalInfoView typeView;
        private CustomerItemVerticalInfoView industryTypeView;
        private CustomerItemVerticalInfoView registeDateView;
        private CustomerItemVerticalInfoView registeCodeView;
        private CustomerItemVerticalInfoView userNameView;

        /**
         * Only when isRoot is true are the eight views resolved. A missing id leaves its field
         * null, and binding would then throw on that field.
         */
        public SoftwareViewHolder(View itemView, boolean isRoot) {
            super(itemView);
            if(isRoot){
                nameView = itemView.findViewById(R.id.v_name);
                introductionView = itemView.findViewById(R.id.v_introduction);
                versionView = itemView.findViewById(R.id.v_version);
                typeView = itemView.findViewById(R.id.v_type);
                industryTypeView = itemView.findViewById(R.id.v_industryType);
                registeDateView = itemView.findViewById(R.id.v_registeDate);
                registeCodeView = itemView.findViewById(R.id.v_registeCode);
                userNameView = itemView.findViewById(R.id.v_userName);
            }
        }
    }

    //item点击事件
    public interface SoftwareItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Stays null until setItemOperationListener is called with a listener.
     */
    SoftwareItemClickListener itemOperationListener;
    public SoftwareItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(SoftwareItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
