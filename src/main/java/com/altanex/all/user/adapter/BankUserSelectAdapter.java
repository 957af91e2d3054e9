/*
 * Lists bank users with a radio button that marks a single selected row. The selection is stored
 * only as an index, where -1 means no row. Row clicks are reported to the listener as a position,
 * and the adapter does not change the selection itself; the caller does that through
 * setSelectedPosition or setSelectedPositionQuietly.
 */
package com.altanex.all.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.BankUser;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BankUserSelectAdapter extends BaseRecyclerAdapter<BankUserSelectAdapter.BankUserViewHolder> {
    private Context context;
    private List<BankUser> bankUsers;

    /**
     * Rebinds every row, so both the previously checked row and the new one update their radio
     * buttons.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh, so visible rows keep their old check state until they are bound again.
     */
    public void setSelectedPositionQuietly(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero items.
        return bankUsers != null ? bankUsers.size() : 0;
    }

    public interface BankUserItemClickListener {
        void onItemClick(int position);
    }

    /**
     * -1 matches no position, so no row is checked at first.
     */
    private int selectedPosition = -1;

    BankUserItemClickListener itemOperationListener;

    public BankUserItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public BankUserSelectAdapter(Context context, List<BankUser> bankUsers) {
        this.bankUsers = bankUsers;
        this.context = context;
    }

    public static class BankUserViewHolder extends RecyclerView.ViewHolder {
        View rootLayout;
        RadioButton checkBox;
        CircleImageView avatar;
        TextView nameView, officeView;

        /**
         * With false, no child views are looked up and all the view fields stay null.
         */
        public BankUserViewHolder(View itemView, boolean isThisResourceOfView) {
            super(itemView);
            if (isThisResourceOfView) {
                rootLayout = itemView.findViewById(R.id.rl_item);
                checkBox = itemView.findViewById(R.id.rb);
                avatar = itemView.findViewById(R.id.iv_head);
                nameView = itemView.findViewById(R.id.tv_name);
                officeView = itemView.findViewById(R.id.tv_office);
            }
        }
    }



    @Override
    public BankUserViewHolder getViewHolder(View view) {
        // Holders created this way have null child fields.
        return new BankUserViewHolder(view, false);
    }

    @Override
    public BankUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_user_item_select, parent, false);
        BankUserViewHolder holder = new BankUserViewHolder(view, true);
        return holder;
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(BankUserViewHolder holder, final int position, boolean isItem) {
        BankUser user = bankUsers.get(position);
        holder.nameView.setText(user.getName());
        holder.officeView.setText(user.getOfficeName());
        // Exactly the row whose index equals selectedPosition is checked; every other row is
        // cleared, which resets recycled rows.
        holder.checkBox.setChecked(position == selectedPosition ? true : false);
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOperationListener!=null){
                    // Reports the position captured when this row was bound.
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    public void setItemOperationListener(BankUserItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
