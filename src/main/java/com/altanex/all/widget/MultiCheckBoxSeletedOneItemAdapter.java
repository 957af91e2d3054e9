/*
 * RecyclerView adapter that draws each CheckBoxEntity as a text cell and makes a tap the only
 * selection. It shares its list with the owning view, so anyone reading that list sees selection
 * changes made here. Holders built through getViewHolder carry no text view, so only holders from
 * onCreateViewHolder may be bound.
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

/**
 * Grid of options of which exactly one is selected: a tap selects that option, clears the others
 * and then tells the listener the tapped position.
 */
public class MultiCheckBoxSeletedOneItemAdapter extends BaseRecyclerAdapter<MultiCheckBoxSeletedOneItemAdapter.ItemViewHolder> {
    private Context context;
    private List<CheckBoxEntity> list;
    private ItemOperationListener itemOperationListener;

    public MultiCheckBoxSeletedOneItemAdapter(Context context, List<CheckBoxEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemOperationListener(ItemOperationListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public ItemViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view, false);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_check_box_item, parent, false);
        return new ItemViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position, boolean isItem) {
        CheckBoxEntity entity = list.get(position);
        holder.tv.setText(entity.getTitle());
        // A null flag is drawn as unselected. Both branches set text and background colour,
        // because recycled holders keep the previous cell's styling.
        if (entity.getSelected() != null && entity.getSelected()) {
            holder.tv.setTextColor(Color.parseColor("#ffffff"));
            holder.tv.setBackgroundColor(Color.parseColor("#0f71b3"));
        } else {
            holder.tv.setTextColor(Color.parseColor("#474747"));
            holder.tv.setBackgroundColor(Color.parseColor("#f6f6f6"));
        }
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag first, so that at most one entity is flagged once the tapped
                // one is set.
                for (CheckBoxEntity item : list) {
                    item.setSelected(false);
                }
                // Uses the position captured when this cell was bound. The full refresh that
                // follows rebinds every cell, since any of them may have lost its highlight.
                list.get(position).setSelected(true);
                notifyDataSetChanged();
                // The listener runs after the flags change, so it can read the new selection at
                // once. Without a listener the tap still changes the selection.
                if (itemOperationListener != null) {
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public ItemViewHolder(View view, boolean isItem) {
            super(view);
            // Only item holders look up the text view. With isItem false, tv stays null.
            if (isItem) {
                tv = view.findViewById(R.id.tv);
            }
        }
    }

    public interface ItemOperationListener {
        void onItemClick(int position);
    }
}
