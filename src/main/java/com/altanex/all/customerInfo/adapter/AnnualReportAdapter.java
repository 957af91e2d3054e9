/*
 * Lists annual report titles, one text view per row. Tapping a title passes that row's position to
 * the registered listener, if one is set, so the caller can look the report up in its own list.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.CustomerBaseAnnualReport;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class AnnualReportAdapter extends BaseRecyclerAdapter<AnnualReportAdapter.AnnualReportViewHolder> {
    private List<CustomerBaseAnnualReport> reports;
    private Context context;
    /**
     * Read when a title is clicked, not when it is bound, so setting it after rows are shown still
     * takes effect.
     */
    AnnualReportItemClickListener itemOperationListener;

    public AnnualReportAdapter(Context context, List<CustomerBaseAnnualReport> reports) {
        this.reports = reports;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(AnnualReportViewHolder viewHolder, final int position, boolean isItem) {
        CustomerBaseAnnualReport data = reports.get(position);
        viewHolder.titleView.setText(data.getTitle());
        // A new click handler is attached on every bind, replacing the previous one, so a recycled
        // row reports the position it was last bound to.
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored rather than throwing.
                if (itemOperationListener != null) {
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives zero rows.
        return reports != null ? reports.size() : 0;
    }

    public AnnualReportItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public AnnualReportViewHolder getViewHolder(View view) {
        // isInItem false leaves titleView null, so binding such a holder would fail on setText.
        return new AnnualReportViewHolder(view, false);
    }

    @Override
    public AnnualReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_annual_report_item, parent, false);
        return new AnnualReportViewHolder(itemview, true);
    }

    public void setItemOperationListener(AnnualReportItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public interface AnnualReportItemClickListener {
        void onItemClick(int position);
    }

    public static class AnnualReportViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public AnnualReportViewHolder(View itemView, boolean isInItem) {
            super(itemView);
            // Only holders built by onCreateViewHolder get titleView found by id.
            if (isInItem) {
                titleView = itemView.findViewById(R.id.tv_title);
            }
        }
    }
}
