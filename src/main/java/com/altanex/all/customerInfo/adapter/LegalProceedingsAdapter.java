/*
 * Shows legal proceedings records as clickable rows in a RecyclerView built on
 * BaseRecyclerAdapter. onCreateViewHolder inflates the proceedings item layout, and its holder
 * finds the row container and four text views. onBindViewHolder writes case number, case reason,
 * case type and publish date into them, the last three after fixed text labels, and attaches a
 * click handler to the row. A click is passed, with the row position, to the listener set through
 * setItemOperationListener.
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
import com.altanex.dao.entity.CustomerJudicialRiskLegalProceedings;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class LegalProceedingsAdapter extends BaseRecyclerAdapter<LegalProceedingsAdapter.LegalProceedingsViewHolder> {

    /**
     * The caller's list reference, not a copy; null means zero rows.
     */
    private List<CustomerJudicialRiskLegalProceedings> proceedingsList;
    private Context context;

    public LegalProceedingsAdapter(Context context, List<CustomerJudicialRiskLegalProceedings> proceedingsList) {
        this.proceedingsList = proceedingsList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(LegalProceedingsViewHolder legalProceedingsViewHolder, final int position, boolean b) {
        // Requires a holder from onCreateViewHolder; one from getViewHolder has null views and
        // would throw here.
        CustomerJudicialRiskLegalProceedings proceedings = proceedingsList.get(position);
        // TextUtils.isEmpty covers both null and empty, so either shows as an empty string.
        legalProceedingsViewHolder.caseNoView.setText(TextUtils.isEmpty(proceedings.getCaseNo()) ? "" : proceedings.getCaseNo());
        // Despite its name, courtView shows the case reason after its label; a missing reason
        // leaves just the label.
        legalProceedingsViewHolder.courtView.setText("案由：" + (TextUtils.isEmpty(proceedings.getCaseReason()) ? "" : proceedings.getCaseReason()));
        // stateView carries the case type after its label.
        legalProceedingsViewHolder.stateView.setText("案件类型：" + proceedings.getCaseType());
        legalProceedingsViewHolder.dateView.setText("发布日期：" + proceedings.getPublishDate());

        // A fresh handler is set on every bind and replaces the one from the holder's previous
        // row, so a recycled row reports the position it was last bound to.
        legalProceedingsViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, not bind time, so a listener set after rows are
                // bound still receives clicks; with none set, the click does nothing.
                if (itemOperationListener != null){
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // Null gives 0; otherwise the list's size, e.g. 2 records give 2 rows.
        return proceedingsList != null ? proceedingsList.size() : 0;
    }

    @Override
    public LegalProceedingsViewHolder getViewHolder(View view) {
        // With false, no views are looked up, and itemLayout stays null as well.
        return new LegalProceedingsViewHolder(view, false);
    }

    @Override
    public LegalProceedingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        // Inflated with the parent for layout params but not attached, since RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_lp_item, parent, false);
        return new LegalProceedingsViewHolder(view, true);
    }

    public static class LegalProceedingsViewHolder extends RecyclerView.ViewHolder{
        private TextView courtView;
        private TextView caseNoView;
        private TextView stateView;
        private TextView dateView;
        private View itemLayout;

        /**
         * itemLayout must resolve too, because onBindViewHolder sets the click handler on it.
         */
        public LegalProceedingsViewHolder(View itemView, boolean isRoot) {
            super(itemView);
            if(isRoot){
                itemLayout = itemView.findViewById(R.id.item);
                caseNoView = itemView.findViewById(R.id.tv_no);
                courtView = itemView.findViewById(R.id.tv_court);
                stateView = itemView.findViewById(R.id.tv_state);
                dateView = itemView.findViewById(R.id.tv_date);
            }
        }
    }

    //item点击事件
    public interface LegalProceedingsItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Null until set; the click handler checks for null before calling it.
     */
    LegalProceedingsItemClickListener itemOperationListener;
    public LegalProceedingsItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(LegalProceedingsItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
