/*
 * Lists administrative licences, one row each, with eight values shown through
 * CustomerItemVerticalInfoView widgets. onCreateViewHolder inflates the row and finds the eight
 * widgets by id. onBindViewHolder passes the eight fields of the record at that position straight
 * to the widgets' set method. Nothing is converted or null-checked here; what a null looks like
 * depends on the widget. A click listener can be stored and fetched through the getter and setter.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBusinessAdministrativeLicensing;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class LicensingAdapter extends BaseRecyclerAdapter<LicensingAdapter.LicensingViewHolder> {
    /**
     * Held by reference; the caller's later list changes are read on the next count or bind.
     */
    private List<CustomerBusinessAdministrativeLicensing> licensings;
    private Context context;
    /**
     * Package-private, so code in this package may assign it without the setter.
     */
    LicensingItemClickListener itemOperationListener;

    public LicensingAdapter(Context context, List<CustomerBusinessAdministrativeLicensing> licensings) {
        this.licensings = licensings;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(LicensingViewHolder viewHolder, final int position, boolean isItem) {
        // Needs 0 <= position < getAdapterItemCount() and a holder built with isInItem true, or
        // this throws.
        CustomerBusinessAdministrativeLicensing data = licensings.get(position);
        // The code, name and content describe the licence itself.
        viewHolder.licensingCodeView.set(data.getLicensingCode());
        viewHolder.licensingNameView.set(data.getLicensingName());
        viewHolder.licensingContentView.set(data.getLicensingContent());
        // Start and end dates bound the licence's validity and are shown as received, with no
        // parsing or ordering check.
        viewHolder.startDateView.set(data.getStartDate());
        viewHolder.endDateView.set(data.getEndDate());
        // The approving organisation, date and type close the row.
        viewHolder.approveOrgNameView.set(data.getApproveOrgName());
        viewHolder.approveDateView.set(data.getApproveDate());
        viewHolder.approveTypeView.set(data.getApproveType());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return licensings != null ? licensings.size() : 0;
    }

    public LicensingItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public LicensingViewHolder getViewHolder(View view) {
        // isInItem false skips every lookup, leaving all eight widgets null; binding such a holder
        // would throw.
        return new LicensingViewHolder(view, false);
    }

    @Override
    public LicensingViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot false so RecyclerView controls when the row is added to the parent.
        View itemview = LayoutInflater.from(context).inflate(R.layout.layout_administrative_licensing_item_2, parent, false);
        return new LicensingViewHolder(itemview, true);
    }

    public void setItemOperationListener(LicensingItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public interface LicensingItemClickListener {
        void onItemClick(int position);
    }

    public static class LicensingViewHolder extends RecyclerView.ViewHolder {
        private CustomerItemVerticalInfoView licensingCodeView;
        private CustomerItemVerticalInfoView licensingNameView;
        private CustomerItemVerticalInfoView licensingContentView;
        private CustomerItemVerticalInfoView startDateView;
        private CustomerItemVerticalInfoView endDateView;
        private CustomerItemVerticalInfoView approveOrgNameView;
        private CustomerItemVerticalInfoView approveDateView;
        private CustomerItemVerticalInfoView approveTypeView;

        public LicensingViewHolder(View itemView, boolean isInItem) {
            super(itemView);
            // The ids must exist in the inflated layout; a missing id leaves that field null and
            // its set call in onBindViewHolder would throw.
            if (isInItem) {
                this.licensingCodeView = itemView.findViewById(R.id.v_licensingCode);
                this.licensingNameView = itemView.findViewById(R.id.v_licensingName);
                this.licensingContentView = itemView.findViewById(R.id.v_licensingContent);
                this.startDateView = itemView.findViewById(R.id.v_startDate);
                this.endDateView = itemView.findViewById(R.id.v_endDate);
                this.approveOrgNameView = itemView.findViewById(R.id.v_approveOrgName);
                this.approveDateView = itemView.findViewById(R.id.v_approveDate);
                this.approveTypeView = itemView.findViewById(R.id.v_approveType);
            }
        }
    }
}
