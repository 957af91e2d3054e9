/*
 * Shows company change records, one row each, with the changed item, its date, and the values
 * before and after. onCreateViewHolder inflates the row and finds four text views, and
 * onBindViewHolder fills them from the record at the given position. Three of the values go
 * through an empty check before they are shown. A click listener can be stored and fetched but
 * plays no part in binding.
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
import com.altanex.dao.entity.CustomerBaseChangeRecord;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class ChangeRecordAdapter extends BaseRecyclerAdapter<ChangeRecordAdapter.ChangeRecordViewHolder> {
    private List<CustomerBaseChangeRecord> changeRecords;
    private Context context;
    ChangeRecordItemClickListener itemOperationListener;

    public ChangeRecordAdapter(Context context, List<CustomerBaseChangeRecord> changeRecords) {
        this.changeRecords = changeRecords;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ChangeRecordViewHolder viewHolder, final int position, boolean isItem) {
        // Position must be below getAdapterItemCount(); the holder must have been built with
        // isInItem true.
        CustomerBaseChangeRecord data = changeRecords.get(position);
        // Passed straight through with no empty check, unlike the three fields below.
        viewHolder.itemChangeView.setText(data.getChangeItem());
        // TextUtils.isEmpty is true for both null and "", so either case shows as blank text.
        viewHolder.changeDateView.setText(TextUtils.isEmpty(data.getChangeDate()) ? "" : data.getChangeDate());// 变更日期
        viewHolder.changeBeforeView.setText(TextUtils.isEmpty(data.getChangeBefore()) ? "" : data.getChangeBefore());// 变更前
        viewHolder.changeAfterView.setText(TextUtils.isEmpty(data.getChangeAfter()) ? "" : data.getChangeAfter()); // 变更后
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields zero rows.
        return changeRecords != null ? changeRecords.size() : 0;
    }

    public ChangeRecordItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public ChangeRecordViewHolder getViewHolder(View view) {
        // Holder built without looking up any views; all four fields stay null and must not be
        // bound.
        return new ChangeRecordViewHolder(view, false);
    }

    @Override
    public ChangeRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot false: RecyclerView adds the inflated row to the parent itself.
        View itemview = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_change_record_item_2, parent, false);
        return new ChangeRecordViewHolder(itemview, true);
    }

    public void setItemOperationListener(ChangeRecordItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public interface ChangeRecordItemClickListener {
        void onItemClick(int position);
    }

    public static class ChangeRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView itemChangeView;
        private TextView changeDateView;
        private TextView changeBeforeView;
        private TextView changeAfterView;

        public ChangeRecordViewHolder(View itemView, boolean isInItem) {
            super(itemView);
            // Only the true path finds the four TextViews by id.
            if (isInItem) {
                itemChangeView = itemView.findViewById(R.id.tv_item_change);
                changeDateView = itemView.findViewById(R.id.tv_date);
                changeBeforeView = itemView.findViewById(R.id.tv_before);
                changeAfterView = itemView.findViewById(R.id.tv_after);
            }
        }
    }
}
