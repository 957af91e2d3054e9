/*
 * Feeds a list of work-log records into a RecyclerView, one inflated row per record showing its
 * four text values. The adapter keeps the caller's list reference, so the owner changes that list
 * and then calls notifyDataSetChanged to redraw. Row taps are forwarded as positions to an
 * optional OnItemClickListener.
 */
package com.altanex.all.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.BankUserWorkLog;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class WorkLogAdapter extends BaseRecyclerAdapter<WorkLogAdapter.WorkLogViewHolder> {
    private Context context;
    private List<BankUserWorkLog> items;
    /**
     * Read at click time, so it can be set or replaced after rows are bound; while it is null,
     * taps are ignored.
     */
    OnItemClickListener itemListener;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public WorkLogAdapter(Context context, List<BankUserWorkLog> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    public OnItemClickListener getItemOperationListener() {
        return itemListener;
    }

    public void setItemOperationListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public WorkLogViewHolder getViewHolder(View view) {
        // Holders made here pass isItem false, so their text and layout fields stay null; only
        // holders from onCreateViewHolder have them set.
        return new WorkLogViewHolder(view, false);
    }

    @Override
    public WorkLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_bank_work_daily_item, parent, false);
        return new WorkLogViewHolder(v, true);
    }


    @Override
    public void onBindViewHolder(final WorkLogViewHolder holder, final int position, boolean isItem) {
        // Assumes position is within items and that the holder was created with isItem true;
        // otherwise get or setText throws.
        BankUserWorkLog item = items.get(position);
        holder.doneText.setText(item.getDone());
        holder.undoneText.setText(item.getUndone());
        holder.harmonizeText.setText(item.getHarmonize());
        holder.dateText.setText(item.getCreateDate());
        bindItemClick(holder, position);
    }

    /**
     * The position captured is the one at bind time; each rebind replaces the holder's previous
     * click listener.
     */
    private void bindItemClick(final WorkLogViewHolder holder, final int pos) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(pos);
                }
            }
        });
    }

    public static class WorkLogViewHolder extends RecyclerView.ViewHolder {
        private TextView doneText, undoneText, harmonizeText, dateText;
        private View itemLayout;

        public WorkLogViewHolder(View v, boolean isItem) {
            super(v);
            if (isItem) {
                itemLayout = v.findViewById(R.id.ll_item);
                doneText = v.findViewById(R.id.tv_done);
                undoneText = v.findViewById(R.id.tv_undone);
                harmonizeText = v.findViewById(R.id.tv_harmonize);
                dateText = v.findViewById(R.id.tv_date);
            }
        }
    }
}
