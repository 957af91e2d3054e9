/*
 * Lists BankCustomerType names as selectable rows. The row at selectedPosition is drawn with an
 * app_color background and white text, and every other row with a white background and color_33
 * text. setSelectedPosition stores the index and rebinds every row, which clears the old highlight
 * and draws the new one. A tap only reports the row index to TypeItemListener; the adapter itself
 * does not change the selection.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.BankCustomerType;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerTypeAdapter extends BaseRecyclerAdapter<CustomerTypeAdapter.TypeViewHolder> {

    private List<BankCustomerType> types;
    private Context context;
    /**
     * -1 matches no index, so no row is highlighted until a selection is set. Example: a value of
     * 2 highlights the third row.
     */
    private int selectedPosition = -1;

    public CustomerTypeAdapter(Context context, List<BankCustomerType> types) {
        this.types = types;
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because both the previously selected row and the newly selected
        // row must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // A null list is reported as zero rows.
        return types != null ? types.size() : 0;
    }

    @Override
    public TypeViewHolder getViewHolder(View view) {
        return new TypeViewHolder(view, false);
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_customer_type_item, parent, false);
        return new TypeViewHolder(root, true);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, final int position, boolean isItem) {
        BankCustomerType type = types.get(position);
        holder.nameText.setText(type.getName());
        // Both branches set the background and the text color, so a highlighted row that is
        // recycled for an unselected position is reset.
        if (position == selectedPosition) {
            holder.rootView.setBackgroundResource(R.color.app_color);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.rootView.setBackgroundResource(R.color.white);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.color_33));
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationListener != null) {
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    TypeItemListener itemOperationListener;

    public TypeItemListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(TypeItemListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }


    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView;
        TextView nameText;

        public TypeViewHolder(View itemView, boolean needLoadView) {
            super(itemView);
            if (needLoadView) {
                // The cast requires rl_item in this layout to be a RelativeLayout.
                rootView = (RelativeLayout) itemView.findViewById(R.id.rl_item);
                nameText = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }

    public interface TypeItemListener {
        void onItemClick(int position);
    }
}
