/*
 * Adapts a list for a RecyclerView dropdown that uses the item_default_drop_down_2 row layout:
 * each entry shows its toString, one index is highlighted, and taps are reported by position. Only
 * holders from onCreateViewHolder look up the text view; getViewHolder returns holders whose
 * textView is null. The click listener is read when a tap happens, so a listener set after binding
 * still receives taps.
 */
package com.altanex.all.bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class StringDropDownAdapter extends BaseRecyclerAdapter<StringDropDownAdapter.TextViewHolder> {
    /**
     * Highlighted index, starting at 0; -1 skips colouring, so recycled rows keep their previous
     * colours.
     */
    private int selectedPosition = 0;

    private Context context;
    private List items;

    OnItemClickListener itemClickListener;

    /**
     * The list parameter is stored by reference as items; the adapter sees later changes only
     * after a notify call.
     */
    public StringDropDownAdapter(Context context, List bankAreas) {
        this.items = bankAreas;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position, boolean isItem) {
        updateViewHolder(position, holder);
        // The listener is attached again on each bind, so it captures the position this holder
        // currently shows.
        bindClickListener(holder,position);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list is reported as zero items.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public OnItemClickListener getItemOperationListener() {
        return itemClickListener;
    }

    @Override
    public TextViewHolder getViewHolder(View view) {
        return new TextViewHolder(view, false);
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down_2, parent, false);
        return new TextViewHolder(view, true);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    private void updateViewHolder(int position, TextViewHolder holder) {
        // Entries must be non-null, since toString is called on each one without a check.
        holder.textView.setText(items.get(position).toString());
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                holder.textView.setBackgroundResource(R.color.check_bg);
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.textView.setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Each tap reports the position captured at bind time, not a position looked up when the tap
     * happens.
     */
    private void bindClickListener(TextViewHolder holder,int position){
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so a null listener simply ignores the
                // tap.
                OnItemClickListener itemClickListener = getItemOperationListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        };
        holder.textView.setOnClickListener(onClickListener);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        public TextViewHolder(View v, boolean isItem) {
            super(v);
            // Only item holders search for the text view; other holders leave textView null.
            if (isItem) {
                textView = (TextView) v.findViewById(R.id.text);
            }
        }
    }
}
