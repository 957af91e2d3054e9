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

/**
 * Adapts an untyped list for a RecyclerView dropdown: each item shows its toString, one index is
 * highlighted, and taps are reported by position. Only holders from onCreateViewHolder look up the
 * text view. A holder from getViewHolder has a null textView, so updateViewHolder works only on
 * item holders. The click listener is looked up when a tap happens, so setItemClickListener takes
 * effect for rows that are already bound.
 */
public class GenericDropDownAdapter extends BaseRecyclerAdapter<GenericDropDownAdapter.TextViewHolder> {
    /**
     * Highlighted index, starting at 0; -1 skips colouring, so recycled rows keep their previous
     * colours.
     */
    private int selectedPosition = 0;

    private Context context;
    /**
     * The caller's list is stored by reference; changing it requires a notify call before the rows
     * update.
     */
    private List items;

    OnItemClickListener itemClickListener;

    public GenericDropDownAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position, boolean isItem) {
        updateViewHolder(position, holder);
        // The listener is attached again on every bind, so it always captures the position this
        // holder currently shows.
        bindClickListener(holder,position);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list is reported as zero items instead of throwing.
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, parent, false);
        return new TextViewHolder(view, true);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    private void updateViewHolder(int position, TextViewHolder holder) {
        Object object = items.get(position);
        // A null item is shown as empty text; any other object is shown through its toString.
        holder.textView.setText("" +(object != null?object.toString():""));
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
