/*
 * Lists bank file categories by name in a refreshable RecyclerView list, using one TextView per
 * row. Clicks and long clicks are attached to that name TextView, not the whole row, and are
 * forwarded with the bound position to an optional ItemOperationListener. The adapter reads the
 * caller's list directly on each bind.
 */
package com.altanex.all.bankfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.BankFileCategory;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class BankFileCategoryAdapter extends BaseRecyclerAdapter<BankFileCategoryAdapter.CategoryViewHolder> {

    private List<BankFileCategory> categories;
    private Context context;
    ItemOperationListener itemOperationListener;

    public BankFileCategoryAdapter(Context context, List<BankFileCategory> categories){
        this.categories = categories;
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        View view = LayoutInflater.from(context).inflate(R.layout.bank_file_category_item, parent, false);
        // True tells the holder to look up its name view; without that lookup, binding would have
        // no TextView to fill.
        return new CategoryViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position, boolean footer) {
        BankFileCategory category = categories.get(position);
        holder.nameView.setText(category.getName());

        // Rebinding replaces the previous listeners on a recycled holder, so the position reported
        // is the one bound most recently.
        bindClickListeners(holder, position);
    }

    @Override
    public int getAdapterItemCount() {
        // A null category list yields zero rows rather than failing.
        return categories!=null ?categories.size():0;
    }

    @Override
    public CategoryViewHolder getViewHolder(View view) {
        // The false flag leaves nameView null in holders created this way.
        return new CategoryViewHolder(view, false);
    }

    private void bindClickListeners(CategoryViewHolder holder, final int position) {
        // Only taps that land on the name text reach the listener, since the listener is set on
        // nameView.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOperationListener!=null){
                    itemOperationListener.onItemClick(position);
                }
            }
        });

        holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(itemOperationListener!=null){
                    itemOperationListener.onItemLongClick(position);
                }
                // Consuming the long press stops a click from also firing after it.
                return true;
            }
        });
    }

    public ItemOperationListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(ItemOperationListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        public CategoryViewHolder(View itemView, boolean inflateView) {
            super(itemView);
            if(inflateView){
                nameView = (TextView)itemView.findViewById(R.id.tv);
            }
        }
    }

    public interface ItemOperationListener {
        void onItemLongClick(int position);
        void onItemClick(int position);
    }
}
