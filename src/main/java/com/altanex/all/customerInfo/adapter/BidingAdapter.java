/*
 * Shows bidding records in a RecyclerView driven by the project's BaseRecyclerAdapter, one row of
 * labelled fields per record. onCreateViewHolder inflates the row layout and builds a holder that
 * looks up the seven field views once. onBindViewHolder then reads the record at the given
 * position from the list passed to the constructor and pushes each value into its matching view.
 * getAdapterItemCount reads the size of that same list. A row-click listener can be stored and
 * read back through the getter and setter.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBusinessBidding;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class BidingAdapter extends BaseRecyclerAdapter<BidingAdapter.BiddingViewHolder> {

    /**
     * Callback for a row click, given the row's position in the list.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }

    private Context context;
    /**
     * The caller's own list object, not a copy, so records the caller later adds or removes change
     * both the row count and which record a position reads.
     */
    private List<CustomerBusinessBidding> biddings;

    /**
     * Package-private and null until setItemOperationListener is called.
     */
    ItemClickListener itemOperationListener;

    public BidingAdapter(Context context, List<CustomerBusinessBidding> biddings) {
        this.biddings = biddings;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BiddingViewHolder holder, final int pos, boolean isItem) {
        // pos must lie in 0..size-1 of the list, or List.get throws IndexOutOfBoundsException.
        CustomerBusinessBidding bidding = biddings.get(pos);
        holder.title.set(bidding.getTitle());
        holder.publishDate.set(bidding.getPublishDate());
        holder.area.set(bidding.getArea());
        holder.biddingCompany.set(bidding.getBiddingCompany());
        holder.winCompany.set(bidding.getWinCompany());
        holder.noticeType.set(bidding.getNoticeType());
        holder.bidingMoney.set(bidding.getBidingMoeny());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty: a list of 4 records gives 4 rows, and null gives 0.
        return biddings != null ? biddings.size() : 0;
    }

    @Override
    public BiddingViewHolder getViewHolder(View view) {
        // Passes false, so the holder skips its view lookups and its fields stay null; binding
        // needs a holder built by onCreateViewHolder.
        return new BiddingViewHolder(view, false);
    }

    @Override
    public BiddingViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // With attachToRoot false, parent only supplies layout params, and the RecyclerView
        // attaches the row itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_biding_item_2, parent, false);
        return new BiddingViewHolder(view, true);
    }

    public static class BiddingViewHolder extends RecyclerView.ViewHolder {
        private CustomerItemVerticalInfoView title;
        private CustomerItemVerticalInfoView publishDate;
        private CustomerItemVerticalInfoView area;
        private CustomerItemVerticalInfoView biddingCompany;
        private CustomerItemVerticalInfoView winCompany;
        private CustomerItemVerticalInfoView noticeType;
        private CustomerItemVerticalInfoView bidingMoney;


        public BiddingViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // The lookups run only for inflated rows, and findViewById leaves a field null if its
            // id is absent from the layout.
            if (isItem) {
                title = itemView.findViewById(R.id.v_title);
                publishDate = itemView.findViewById(R.id.v_publishDate);
                area = itemView.findViewById(R.id.v_area);
                biddingCompany = itemView.findViewById(R.id.v_biddingCompany);
                winCompany = itemView.findViewById(R.id.v_winCompany);
                noticeType = itemView.findViewById(R.id.v_noticeType);
                bidingMoney = itemView.findViewById(R.id.v_bidingMoeny);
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
