/*
 * Shows general taxpayer records in a RecyclerView via BaseRecyclerAdapter, one row of six
 * labelled fields per record. onCreateViewHolder inflates the taxpayer row and builds a holder
 * that finds the field views once. onBindViewHolder reads the record at the requested position
 * from the constructor's list and sets its name, tax code, type, tax office name, start time and
 * end time. getAdapterItemCount reports that list's size. A click listener is stored and returned
 * through its setter and getter.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBusinessGeneralTaxpayer;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class GeneralTaxpayerAdapter extends BaseRecyclerAdapter<GeneralTaxpayerAdapter.GeneralTaxpayerViewHolder> {

    /**
     * Row-click callback that receives the row's position.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }

    private Context context;
    /**
     * Shared with the caller rather than copied, so its edits change the rows shown.
     */
    private List<CustomerBusinessGeneralTaxpayer> generalTaxpayers;

    /**
     * Null until setItemOperationListener is called.
     */
    ItemClickListener itemOperationListener;

    public GeneralTaxpayerAdapter(Context context, List<CustomerBusinessGeneralTaxpayer> generalTaxpayers) {
        this.generalTaxpayers = generalTaxpayers;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(GeneralTaxpayerViewHolder holder, final int pos, boolean isItem) {
        // pos has to be a valid index into the list; List.get throws beyond 0..size-1.
        CustomerBusinessGeneralTaxpayer generalTaxpayer = generalTaxpayers.get(pos);
        holder.name.set(generalTaxpayer.getName());
        holder.taxCode.set(generalTaxpayer.getTaxCode());
        holder.type.set(generalTaxpayer.getType());
        holder.taxOrgName.set(generalTaxpayer.getTaxOrgName());
        holder.startTime.set(generalTaxpayer.getStartTime());
        holder.endTime.set(generalTaxpayer.getEndTime());
    }

    @Override
    public int getAdapterItemCount() {
        // Null list counts as empty; a list of 3 taxpayers gives 3 rows.
        return generalTaxpayers != null ? generalTaxpayers.size() : 0;
    }

    @Override
    public GeneralTaxpayerViewHolder getViewHolder(View view) {
        // Passing false skips the lookups, leaving every field view null.
        return new GeneralTaxpayerViewHolder(view, false);
    }

    @Override
    public GeneralTaxpayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // With attachToRoot false, parent only provides layout params and the RecyclerView
        // attaches the row.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_general_taxpayer_item, parent, false);
        return new GeneralTaxpayerViewHolder(view, true);
    }

    public static class GeneralTaxpayerViewHolder extends RecyclerView.ViewHolder {
        private CustomerItemVerticalInfoView name;
        private CustomerItemVerticalInfoView taxCode;
        private CustomerItemVerticalInfoView type;
        private CustomerItemVerticalInfoView taxOrgName;
        private CustomerItemVerticalInfoView startTime;
        private CustomerItemVerticalInfoView endTime;

        public GeneralTaxpayerViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // Only inflated rows run these lookups; any id missing from the layout leaves its
            // field null.
            if (isItem) {
                name = itemView.findViewById(R.id.v_name);
                taxCode = itemView.findViewById(R.id.v_taxCode);
                type = itemView.findViewById(R.id.v_type);
                taxOrgName = itemView.findViewById(R.id.v_taxOrgName);
                startTime = itemView.findViewById(R.id.v_startTime);
                endTime = itemView.findViewById(R.id.v_endTime);
            }
        }
    }

    public ItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(ItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
