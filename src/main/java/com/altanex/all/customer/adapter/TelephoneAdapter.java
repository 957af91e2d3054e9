/*
 * Lists phone-number strings, one per row, with a separate call view that reports the row position
 * to an OnItemClickListener. It also stores a selected position that callers can set and read;
 * setting it rebinds every row.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class TelephoneAdapter extends BaseRecyclerAdapter<TelephoneAdapter.TelephoneViewHolder> {
    private List<String> phones;
    private Context context;
    /**
     * -1 stands for no selection, since no row has that position.
     */
    private int selectedPosition = -1;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    OnItemClickListener itemListener;

    public TelephoneAdapter(Context context, List<String> phones) {
        this.phones = phones;
        this.context = context;
    }
    @Override
    public int getAdapterItemCount() {
        return phones!=null?phones.size():0;
    }

    public OnItemClickListener getItemOperationListener() {
        return itemListener;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setItemOperationListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public TelephoneViewHolder getViewHolder(View view) {
        // Holders made here skip the child-view lookups, leaving rootLayout, callView and nameView
        // null; only onCreateViewHolder fills them.
        return new TelephoneAdapter.TelephoneViewHolder(view, false);
    }

    @Override
    public TelephoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_more_telphone_item, parent, false);
        return new TelephoneViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(TelephoneViewHolder holder, final int position, boolean isItem) {
        // getAdapterItemCount returns 0 for a null list, so rows are only bound when phones holds
        // entries.
        final String pho= phones.get(position);
        holder.nameView.setText(pho);

        // The listener is attached to callView only; rootLayout gets no click handler.
        holder.callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is ignored; with one, it receives the bound
                // position, for example 0 for the first number in the list.
                if (itemListener != null)
                    itemListener.onItemClick(position);
            }
        });

    }

    public static class TelephoneViewHolder extends RecyclerView.ViewHolder {
        View rootLayout;
        TextView callView,nameView;

        public TelephoneViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                rootLayout = itemView.findViewById(R.id.rl_item);
                callView = (TextView) itemView.findViewById(R.id.tv_call);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);

            }
        }
    }
}
