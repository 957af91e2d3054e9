/*
 * RecyclerView adapter that lists ProvinceAreaData names and reports taps by position. It only
 * reads each item's selected flag. Changing the flag and refreshing the list after a tap is up to
 * the onItemClick handler; otherwise the highlight stays where it was.
 */
package com.altanex.all.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.ProvinceAreaData;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * One column of the province / city / district / area picker. Rows use the column's text and
 * background colours; the selected row is highlighted like the other drop-down lists. Taps are
 * reported by position; the view marks the selection.
 */
public class ProvinceAreaItemAdapter extends BaseRecyclerAdapter<ProvinceAreaItemAdapter.AreaViewHolder> {
    private Context context;
    private List<ProvinceAreaData> items;
    /**
     * Colours for unselected rows. These are colour values, not resource ids, since they go
     * straight to setTextColor and setBackgroundColor.
     */
    private int textColor;
    private int bgColor;
    private ItemOperationListener itemOperationListener;

    public ProvinceAreaItemAdapter(Context context, List<ProvinceAreaData> items, int textColor, int bgColor) {
        this.context = context;
        this.items = items;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    public void setItemOperationListener(ItemOperationListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public AreaViewHolder getViewHolder(View view) {
        return new AreaViewHolder(view, false);
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, parent, false);
        return new AreaViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, final int position, boolean isItem) {
        ProvinceAreaData item = items.get(position);
        holder.textView.setText(item.getName());
        // Selected rows take colours from resources. Both branches set text and background because
        // recycled holders keep the previous row's styling.
        if (item.isSelected()) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.drop_down_selected));
            holder.itemView.setBackgroundResource(R.color.check_bg);
        } else {
            holder.textView.setTextColor(textColor);
            holder.itemView.setBackgroundColor(bgColor);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap changes nothing here, and with no listener set it does nothing at all.
                if (itemOperationListener != null) {
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    public static class AreaViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public AreaViewHolder(View view, boolean isItem) {
            super(view);
            // Only item holders look up the text view. With isItem false, textView stays null and
            // the holder must not be bound.
            if (isItem) {
                textView = view.findViewById(R.id.text);
            }
        }
    }

    public interface ItemOperationListener {
        void onItemClick(int index);
    }
}
