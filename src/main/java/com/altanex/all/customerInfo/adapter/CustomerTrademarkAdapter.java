/*
 * Shows trademark records in a RecyclerView via BaseRecyclerAdapter, each row with a circular icon
 * and five labelled fields. onCreateViewHolder inflates the row and has the holder look up the
 * icon and field views. onBindViewHolder reads the record at the given position from the
 * constructor's list. It loads the icon from its URL with Glide when one is present; otherwise it
 * clears the image and draws the name's first character on a filled circle. It then sets the five
 * fields, while getAdapterItemCount reports that list's size and a click listener is stored behind
 * a getter and setter.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBaseIntellectualTrademark;
import com.altanex.widget.CircleTextImageView;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerTrademarkAdapter extends BaseRecyclerAdapter<CustomerTrademarkAdapter.TrademarkViewHolder> {

    /**
     * Row-click callback that receives the row's position.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }

    private Context context;
    /**
     * Shared with the caller, not copied, so its later edits change count and binding.
     */
    private List<CustomerBaseIntellectualTrademark> trademarks;

    /**
     * Null until setItemOperationListener assigns it.
     */
    ItemClickListener itemOperationListener;

    public CustomerTrademarkAdapter(Context context, List<CustomerBaseIntellectualTrademark> trademarks) {
        this.trademarks = trademarks;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(TrademarkViewHolder holder, final int pos, boolean isItem) {
        // pos must be within 0..size-1, or List.get throws.
        CustomerBaseIntellectualTrademark trademark = trademarks.get(pos);
        String logoUrl = trademark.getIcon();
        // TextUtils.isEmpty treats null and "" alike, so both take the letter branch.
        if (!TextUtils.isEmpty(logoUrl)) {
            // Clears any letter left on a recycled row by an earlier record that had no logo.
            holder.icon.setText("");
            // Glide.with(context) ties the request to that context's lifecycle; the same mipmap is
            // shown while loading and when the load fails.
            Glide.with(context).load(logoUrl).error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang).into(holder.icon);
        } else {
            // A null model replaces any pending logo load and leaves the image empty.
            Glide.with(context).load((String) null).into(holder.icon);
            // No logo: show the first character of the name on a filled circle
            if(!TextUtils.isEmpty(trademark.getName())){
                // Takes the first UTF-16 char only, so a name "Blue Sky" shows "B"; the isEmpty
                // guard keeps "" from reaching substring, which would throw.
                holder.icon.setText(trademark.getName().substring(0,1));
            }else{
                // Resets the text so a recycled row does not keep an earlier record's letter.
                holder.icon.setText("");
            }
            // The fill color is set only in the no-logo branch, as a background for the letter.
            holder.icon.setFillColorResource(R.color.app_color);
        }
        holder.name.set(trademark.getName());
        holder.registCode.set(trademark.getRegistCode());
        holder.applyState.set(trademark.getApplyState());
        holder.applyDate.set(trademark.getApplyDate());
        holder.applyUserName.set(trademark.getApplyUserName());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives 0 rows; 3 trademarks give 3.
        return trademarks != null ? trademarks.size() : 0;
    }

    @Override
    public TrademarkViewHolder getViewHolder(View view) {
        // isItem false means no lookups, so icon and all fields stay null.
        return new TrademarkViewHolder(view, false);
    }

    @Override
    public TrademarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot false: the parent only supplies layout params.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_trademark_item_2, parent, false);
        return new TrademarkViewHolder(view, true);
    }

    public static class TrademarkViewHolder extends RecyclerView.ViewHolder {
        private CircleTextImageView icon;
        private CustomerItemVerticalInfoView name;
        private CustomerItemVerticalInfoView registCode;
        private CustomerItemVerticalInfoView applyState;
        private CustomerItemVerticalInfoView applyDate;
        private CustomerItemVerticalInfoView applyUserName;

        public TrademarkViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // Views are found once per inflated row; an id missing from the layout leaves that
            // field null.
            if (isItem) {
                icon = itemView.findViewById(R.id.iv_icon);
                name = itemView.findViewById(R.id.v_name);
                registCode = itemView.findViewById(R.id.v_registCode);
                applyState = itemView.findViewById(R.id.v_applyState);
                applyDate = itemView.findViewById(R.id.v_applyDate);
                applyUserName = itemView.findViewById(R.id.v_applyUserName);
            }
        }
    }

    public ItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(ItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
