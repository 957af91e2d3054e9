/*
 * Shows a list of RecycleReason items as rows with a name and a radio button, where only the row
 * at selectedPosition is checked. Row clicks are forwarded to the OnItemClickListener as
 * positions, but the adapter does not change the selection itself. The caller has to call
 * setSelectedPosition, which rebinds every row so the old check clears and the new one appears.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.RecycleReason;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class RecycleReasonAdapter extends BaseRecyclerAdapter<RecycleReasonAdapter.ReasonViewHolder> {
    private List<RecycleReason> reasons;
    private Context context;
    /**
     * Starts at -1, which matches no row, so nothing is checked until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    OnItemClickListener itemListener;

    public RecycleReasonAdapter(Context context, List<RecycleReason> reasons) {
        this.reasons = reasons;
        this.context = context;
    }
    @Override
    public int getAdapterItemCount() {
        return reasons!=null?reasons.size():0;
    }

    public OnItemClickListener getItemOperationListener() {
        return itemListener;
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is what unchecks the previously selected row; updating only the new row
        // would leave two radio buttons checked.
        notifyDataSetChanged();
    }

    public void setItemOperationListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public ReasonViewHolder getViewHolder(View view) {
        // Holders built here leave rootLayout, nameView and radioButton null; only holders from
        // onCreateViewHolder look up the child views.
        return new ReasonViewHolder(view, false);
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycle_reason_item1, parent, false);
        return new ReasonViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, final int position, boolean isItem) {
        final RecycleReason asset = reasons.get(position);
        final RecycleReason item=reasons.get(position);
        holder.nameView.setText(item.getName());
        // Recomputed on every bind because holders are reused. For example, with selectedPosition
        // 2, row 2 is checked and a recycled holder now showing row 5 is unchecked.
        holder.radioButton.setChecked((position==selectedPosition));
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null)
                    itemListener.onItemClick(position);
            }
        });
    }

    public static class ReasonViewHolder extends RecyclerView.ViewHolder {
        View rootLayout;
        TextView nameView;
        RadioButton radioButton;
        public ReasonViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                rootLayout = itemView.findViewById(R.id.rl_item); ;
                radioButton =itemView.findViewById(R.id.rb);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);

            }
        }
    }
}
