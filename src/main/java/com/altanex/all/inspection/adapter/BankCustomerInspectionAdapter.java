/*
 * Binds BankCustomerInspection records into rows that show the date, the content, the responsible
 * person and the inspection images in a nested three-column grid. InspectionImageAdapter limits
 * that grid to three thumbnails. Each bind builds a new layout manager and image adapter for the
 * row. A tap on any thumbnail is forwarded to the listener's onInspectionClick.
 */
package com.altanex.all.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.widget.AdvGridVerticalHorizonSpace;
import com.altanex.dao.entity.BankCustomerInspection;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class BankCustomerInspectionAdapter extends BaseRecyclerAdapter<BankCustomerInspectionAdapter.InspectionViewHolder>  {

    private List<BankCustomerInspection> inspections = null;
    private Context context;
    /**
     * The list is kept by reference and read on every bind and count. A null list gives zero
     * items.
     */
    public BankCustomerInspectionAdapter(Context context, List<BankCustomerInspection> inspections) {
        this.inspections = inspections;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(InspectionViewHolder holder, final int position, final boolean isItem) {
        BankCustomerInspection item = inspections.get(position);
        holder.dateView.setText(item.getInspectionDate());
        holder.descView.setText(item.getContent());
        // The label prefix is kept without a bank user, so the row shows the label with no name
        // after it.
        if(item.getBankUser() != null){
            holder.visitorView.setText("负责人："+item.getBankUser().getName());
        }else{
            holder.visitorView.setText("负责人：");
        }


        // A new layout manager and image adapter are set on every bind, so a recycled row does not
        // keep the images of the inspection it showed before.
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        holder.imagesView.setLayoutManager(layoutManager);
        holder.imagesView.setHasFixedSize(true);
        holder.imagesView.setItemAnimator(new DefaultItemAnimator());
        holder.imagesView.addItemDecoration(new AdvGridVerticalHorizonSpace(0,0,false));

        InspectionImageAdapter adapter = new InspectionImageAdapter(context,item.getInspectionImages());

        holder.imagesView.setAdapter(adapter);
        // The adapter is set even for a null or empty list, since its count is 0 then. Only
        // visibility decides whether the grid shows.
        if(item.getInspectionImages()!= null && item.getInspectionImages().size() > 0){
            holder.imagesView.setVisibility(View.VISIBLE);
        }else{
            holder.imagesView.setVisibility(View.GONE);
        }
        adapter.setListener(new InspectionImageAdapter.ImageItemClickListener() {
            @Override
            public void onItemClick(int imageIndex) {
                // a tap on any image reports the inspection's own position
                if (itemOperationListener != null) {
                    itemOperationListener.onInspectionClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return inspections != null ? inspections.size() : 0;
    }

    public InspectionItemListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(InspectionItemListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    /**
     * Passing false skips the view lookups, so every field of this holder stays null.
     */
    @Override
    public InspectionViewHolder getViewHolder(View view) {
        return new InspectionViewHolder(view, false);
    }

    @Override
    public InspectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_inspect_item, parent, false);
        return new InspectionViewHolder(view, true);
    }

    /**
     * May be null; the thumbnail click handler checks it before calling.
     */
    InspectionItemListener itemOperationListener;

    /**
     * Of these callbacks, this adapter calls only onInspectionClick.
     */
    public interface InspectionItemListener {
        void onItemClick(int position);
        void onInspectionClick(int position);
        void onInspectionLongClick(int position);
    }

    public static class InspectionViewHolder extends RecyclerView.ViewHolder {

        private TextView dateView;
        private TextView descView;
        private RecyclerView imagesView;
        private TextView visitorView;

        /**
         * With bindViewNow false, all four view fields stay null.
         */
        public InspectionViewHolder(View itemView, boolean bindViewNow) {
            super(itemView);
            if (bindViewNow) {
                dateView = (TextView) itemView.findViewById(R.id.tv_date);
                descView = (TextView) itemView.findViewById(R.id.tv_desc);
                imagesView = (RecyclerView) itemView.findViewById(R.id.list_view);
                visitorView = (TextView) itemView.findViewById(R.id.tv_visitor);
            }
        }
    }
}
