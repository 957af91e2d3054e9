package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerWorkCopyrightAdapter extends BaseRecyclerAdapter<CustomerWorkCopyrightAdapter.WorkCopyrightViewHolder> {

    /**
     * Row-click callback carrying the clicked position.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }

    private Context context;
    /**
     * Kept by reference, so changes the caller makes to this list are what the rows show.
     */
    private List<CustomerBaseIntellectualWorkCopyright> workCopyrights;

    /**
     * Null until a caller sets it.
     */
    ItemClickListener itemOperationListener;

    public CustomerWorkCopyrightAdapter(Context context, List<CustomerBaseIntellectualWorkCopyright> workCopyrights) {
        this.workCopyrights = workCopyrights;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(WorkCopyrightViewHolder holder, final int pos, boolean isItem) {
        // pos must index a record in 0..size-1, or List.get throws.
        CustomerBaseIntellectualWorkCopyright workCopyright = workCopyrights.get(pos);
        holder.registeCode.set(workCopyright.getRegisteCode());
        holder.name.set(workCopyright.getName());
        holder.type.set(workCopyright.getType());
        holder.workDoneDate.set(workCopyright.getWorkDoneDate());
        holder.publishDate.set(workCopyright.getPublishDate());
        holder.registeDate.set(workCopyright.getRegisteDate());
    }

    @Override
    public int getAdapterItemCount() {
        // Zero rows for a null list; otherwise one row per record, e.g. 6 records give 6 rows.
        return workCopyrights != null ? workCopyrights.size() : 0;
    }

    @Override
    public WorkCopyrightViewHolder getViewHolder(View view) {
        // Constructed with false, so the lookups are skipped and all six fields remain null.
        return new WorkCopyrightViewHolder(view, false);
    }

    @Override
    public WorkCopyrightViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot false means parent contributes only layout params.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_work_copyright_item_2, parent, false);
        return new WorkCopyrightViewHolder(view, true);
    }

    public static class WorkCopyrightViewHolder extends RecyclerView.ViewHolder {
        private CustomerItemVerticalInfoView registeCode;
        private CustomerItemVerticalInfoView name;
        private CustomerItemVerticalInfoView type;
        private CustomerItemVerticalInfoView workDoneDate;
        private CustomerItemVerticalInfoView publishDate;
        private CustomerItemVerticalInfoView registeDate;


        public WorkCopyrightViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // Runs only for inflated rows; an id not present in the layout leaves its field null.
            if (isItem) {
                registeCode = itemView.findViewById(R.id.v_registeCode);
                name = itemView.findViewById(R.id.v_name);
                type = itemView.findViewById(R.id.v_type);
                workDoneDate = itemView.findViewById(R.id.v_workDoneDate);
                publishDate = itemView.findViewById(R.id.v_publishDate);
                registeDate = itemView.findViewById(R.id.v_registeDate);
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
