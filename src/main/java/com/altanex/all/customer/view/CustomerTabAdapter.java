/*
 * Lists tab entries in a RecyclerView through the BaseRecyclerAdapter hooks for count, holder
 * creation and binding. The item count comes from the tab list, and onCreateViewHolder inflates a
 * tab row and looks up its views. onBindViewHolder wires each row's tap so that it reports the
 * row's position to the listener set through setItemOperationListener. A selected position is kept
 * for callers, and setting it redraws every row.
 */
package com.altanex.all.customer.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerTabAdapter extends BaseRecyclerAdapter<CustomerTabAdapter.TabViewHolder> {

    private List<CustomerTabModel> tabs;
    private Context context;

    /**
     * -1 until set; setSelectedPosition replaces it and calls notifyDataSetChanged, so all rows
     * are bound again.
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public CustomerTabAdapter(Context context, List<CustomerTabModel> tabs) {
        this.tabs = tabs;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, giving 0 rows.
        return tabs != null ? tabs.size() : 0;
    }

    /**
     * Null until setItemOperationListener runs; taps are dropped while it is null.
     */
    OnTabClickListener itemOperationListener;

    public OnTabClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public TabViewHolder getViewHolder(View view) {
        // isItem false skips the view lookups, leaving this holder's fields null.
        return new TabViewHolder(view, false);
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean continueInflatView) {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_layout_customer_tab_item, parent, false);
        return new TabViewHolder(layout, true);

    }

    @Override
    public void onBindViewHolder(final TabViewHolder holder, final int position, boolean isItem) {
        CustomerTabModel tab = tabs.get(position);

        // position is fixed when the row is bound, and a tap reports that index.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationListener != null) {
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        TextView contactValueText;
        View itemLayout;

        /**
         * Only rows inflated by onCreateViewHolder pass isItem true and get their views looked up.
         */
        public TabViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                itemLayout = itemView.findViewById(R.id.rl_item);
                typeIcon = itemView.findViewById(R.id.iv_type);
                contactValueText = itemView.findViewById(R.id.tv_contact_value);
            }
        }
    }

    public void setItemOperationListener(OnTabClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public interface OnTabClickListener {
        void onItemClick(int position);
    }
}
