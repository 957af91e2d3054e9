/*
 * Shows a list of CheckBoxEntity items as text tiles, colouring each by its selected flag and
 * reporting taps by position to an optional listener. The adapter only reads the list and never
 * changes selection itself. Holders from onCreateViewHolder inflate the item layout and find their
 * text view, while those from getViewHolder do not.
 */
package com.altanex.all.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CheckBoxGridItemAdapter extends BaseRecyclerAdapter<CheckBoxGridItemAdapter.SimpleAdapterViewHolder> {
    /**
     * Held by reference, not copied, so later changes to the caller's list are what gets counted
     * and bound.
     */
    private List<CheckBoxEntity> list;
    private Context mContext;
    ItemOperationListener itemOperationListener;

    public CheckBoxGridItemAdapter(Context mContext, List<CheckBoxEntity> list) {
        super();
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        if (list != null) return list.size();
        return 0;
    }

    public ItemOperationListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(ItemOperationListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Passing false leaves tv null, and onBindViewHolder dereferences tv, so such a holder
        // must not be bound.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        CheckBoxEntity entity = list.get(position);
        holder.tv.setText(entity.getTitle());
        // Both branches set text and background colour, so a recycled holder never keeps the
        // previous item's look.
        if (entity != null && entity.getSelected()) {
            holder.tv.setTextColor(Color.parseColor("#ffffff"));
            holder.tv.setBackgroundColor(Color.parseColor("#0f71b3"));
        } else {
            holder.tv.setTextColor(Color.parseColor("#474747"));
            holder.tv.setBackgroundColor(Color.parseColor("#f6f6f6"));
        }
        // The listener is read at click time, so one set after binding still fires, but position
        // is the value captured at bind time.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemOperationListener)
                    itemOperationListener.onItemClick(position);
            }
        });
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_check_box_item, parent, false);
        return new SimpleAdapterViewHolder(view, true);
    }


    public static class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            // Only item holders look up the text view.
            if (isItem) {
                tv = view.findViewById(R.id.tv);
            }
        }
    }

    public interface ItemOperationListener {
        void onItemClick(int position);
    }

}
