/*
 * Shows administrative sanction records as RecyclerView rows. The base adapter asks
 * getAdapterItemCount for the number of rows. onCreateViewHolder inflates the row layout and
 * builds a holder that looks up seven text views. onBindViewHolder then copies the seven fields of
 * the record at that position into them. The list passed to the constructor is kept as is and read
 * on every bind. A click listener can be stored and read back through the getter and setter.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.AdministrativeSanction;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class AdministrativeSanctionAdapter extends BaseRecyclerAdapter<AdministrativeSanctionAdapter.SanctionViewHolder> {
    /**
     * Not copied, so the caller's later changes to this list are what later binds and counts see.
     */
    private List<AdministrativeSanction> sanctions;
    private Context context;
    /**
     * Package-private, so classes in this package can also assign it directly, not only through
     * setItemOperationListener.
     */
    SanctionItemClickListener itemOperationListener;

    public AdministrativeSanctionAdapter(Context context, List<AdministrativeSanction> sanctions) {
        this.sanctions = sanctions;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SanctionViewHolder viewHolder, final int position, boolean isItem) {
        // Position must lie in 0 to getAdapterItemCount()-1, or List.get throws
        // IndexOutOfBoundsException; the holder must come from onCreateViewHolder so its views are
        // not null.
        AdministrativeSanction sanction = sanctions.get(position);
        viewHolder.decisionNoView.setText(sanction.getDecisionNo());
        viewHolder.decisionDateView.setText(sanction.getDecisionDate());
        viewHolder.sanctionTypeView.setText(sanction.getSanctionType());
        viewHolder.decisionOrgView.setText(sanction.getDecisionOrg());
        viewHolder.sanctionReasonView.setText(sanction.getSanctionReason());
        viewHolder.sanctionDependsView.setText(sanction.getSanctionDepends());
        viewHolder.sanctionResultView.setText(sanction.getSanctionResult());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows instead of throwing.
        return sanctions != null ? sanctions.size() : 0;
    }

    public SanctionItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public SanctionViewHolder getViewHolder(View view) {
        return new SanctionViewHolder(view, false);
    }

    @Override
    public SanctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false so the parent only supplies layout params; RecyclerView attaches
        // the row itself.
        View itemview = LayoutInflater.from(context).inflate(R.layout.layout_customer_info_adminstration_saction, parent, false);
        return new SanctionViewHolder(itemview, true);
    }

    public void setItemOperationListener(SanctionItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public interface SanctionItemClickListener {
        void onItemClick(int position);
    }

    public static class SanctionViewHolder extends RecyclerView.ViewHolder {
        private TextView decisionNoView;
        private TextView decisionDateView;
        private TextView sanctionTypeView;
        private TextView decisionOrgView;
        private TextView sanctionReasonView;
        private TextView sanctionDependsView;
        private TextView sanctionResultView;

        /**
         * With isInItem true all seven TextViews are found by id in the inflated row; with false
         * the holder keeps only the bare view.
         */
        public SanctionViewHolder(View itemView, boolean isInItem) {
            super(itemView);
            if (isInItem) {
                this.decisionNoView = itemView.findViewById(R.id.tv_decisionNo);
                this.decisionDateView = itemView.findViewById(R.id.tv_date);
                this.sanctionTypeView = itemView.findViewById(R.id.tv_sanctionType);
                this.decisionOrgView = itemView.findViewById(R.id.tv_decisionOrg);
                this.sanctionReasonView = itemView.findViewById(R.id.tv_reseaon);
                this.sanctionDependsView = itemView.findViewById(R.id.tv_sanctionDepends);
                this.sanctionResultView = itemView.findViewById(R.id.tv_sanctionResult);
            }
        }
    }
}
