/*
 * Shows website filing records in a RecyclerView through BaseRecyclerAdapter, each row holding six
 * labelled fields. onCreateViewHolder inflates the filing row layout and builds a holder that
 * finds the field views once. onBindViewHolder reads the filing at the requested position from the
 * list passed to the constructor and sets the filing number, URL, site name, domain, approval date
 * and police record. getAdapterItemCount reads that list's size. A click listener can be kept and
 * fetched through its setter and getter.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBaseIntellectualWebsitFiling;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerWebsitFilingAdapter extends BaseRecyclerAdapter<CustomerWebsitFilingAdapter.WebsiteFilingViewHolder> {

    /**
     * Callback for a row click, passed the position.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }

    private Context context;
    /**
     * The caller's list object itself, so records added or removed by the caller change which
     * filing each position shows.
     */
    private List<CustomerBaseIntellectualWebsitFiling> websiteFilings;

    /**
     * Package-private, null until set.
     */
    ItemClickListener itemOperationListener;

    public CustomerWebsitFilingAdapter(Context context, List<CustomerBaseIntellectualWebsitFiling> websiteFilings) {
        this.websiteFilings = websiteFilings;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(WebsiteFilingViewHolder holder, final int pos, boolean isItem) {
        // List.get throws when pos is outside 0..size-1, so positions must match the current list.
        CustomerBaseIntellectualWebsitFiling websiteFiling = websiteFilings.get(pos);
        holder.filingNo.set(websiteFiling.getFilingNo());
        holder.url.set(websiteFiling.getUrl());
        holder.webName.set(websiteFiling.getWebName());
        holder.demain.set(websiteFiling.getDemain());
        holder.approveDate.set(websiteFiling.getApproveDate());
        holder.policeRecord.set(websiteFiling.getPoliceRecord());
    }

    @Override
    public int getAdapterItemCount() {
        // Treats a null list as empty; a list of 2 filings gives 2 rows.
        return websiteFilings != null ? websiteFilings.size() : 0;
    }

    @Override
    public WebsiteFilingViewHolder getViewHolder(View view) {
        // A holder made with false never resolves its views, so every field is null.
        return new WebsiteFilingViewHolder(view, false);
    }

    @Override
    public WebsiteFilingViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated without attaching; the RecyclerView adds the row, and parent only shapes its
        // layout params.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_websit_filing_item_2, parent, false);
        return new WebsiteFilingViewHolder(view, true);
    }

    public static class WebsiteFilingViewHolder extends RecyclerView.ViewHolder {
        private CustomerItemVerticalInfoView filingNo;
        private CustomerItemVerticalInfoView url;
        private CustomerItemVerticalInfoView webName;
        private CustomerItemVerticalInfoView demain;
        private CustomerItemVerticalInfoView approveDate;
        private CustomerItemVerticalInfoView policeRecord;


        public WebsiteFilingViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // Each inflated row resolves its views once; findViewById returns null for an id the
            // layout lacks.
            if (isItem) {
                filingNo = itemView.findViewById(R.id.v_filingNo);
                url = itemView.findViewById(R.id.v_url);
                webName = itemView.findViewById(R.id.v_webName);
                demain = itemView.findViewById(R.id.v_demain);
                approveDate = itemView.findViewById(R.id.v_approveDate);
                policeRecord = itemView.findViewById(R.id.v_policeRecord);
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
