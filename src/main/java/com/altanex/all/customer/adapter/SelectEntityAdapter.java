/*
 * Shows a list of SelectEntity rows with a title and an optional subtitle, highlighting each
 * entity whose own isSelected flag is true. Selection lives on the entities rather than in the
 * adapter, so a caller that changes the flags must refresh the adapter to repaint. Row clicks are
 * only forwarded as positions to the OnItemClickListener.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.model.SelectEntity;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class SelectEntityAdapter extends BaseRecyclerAdapter<SelectEntityAdapter.SelectViewHolder> {
    private List<SelectEntity> entities;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    OnItemClickListener itemListener;

    public SelectEntityAdapter(Context context, List<SelectEntity> entities) {
        this.entities = entities;
        this.context = context;
    }
    @Override
    public int getAdapterItemCount() {
        return entities!=null?entities.size():0;
    }

    public OnItemClickListener getItemOperationListener() {
        return itemListener;
    }

    public void setItemOperationListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public SelectViewHolder getViewHolder(View view) {
        // Holders built here have null rootLayout, titleView and subtitleView; only
        // onCreateViewHolder fills them in.
        return new SelectViewHolder(view, false);
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_bank_user_item, parent, false);
        return new SelectViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(SelectViewHolder holder, final int position, boolean isItem) {
        final SelectEntity entity = entities.get(position);
        holder.titleView.setText(entity.getTitle());
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
        // subtitle.
        if (!TextUtils.isEmpty(entity.getSubTitle())) {
            holder.subtitleView.setText(entity.getSubTitle());
            holder.subtitleView.setVisibility(View.VISIBLE);
        } else {
            // Both branches set text and visibility because holders are recycled. Clearing the
            // text and using GONE stops a subtitle from an earlier row showing through, and it
            // removes the subtitle's space from the layout.
            holder.subtitleView.setText("");
            holder.subtitleView.setVisibility(View.GONE);
        }
        // Each branch sets the title color, subtitle color and background together, so a reused
        // holder never keeps the highlight of the row it showed before.
        if (entity.isSelected()) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            holder.rootLayout.setBackgroundResource(R.color.check_bg);
            holder.subtitleView.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            holder.rootLayout.setBackgroundResource(R.color.white);
            holder.subtitleView.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
        }
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position captured at bind time; with no listener set,
                // clicks do nothing.
                if (itemListener != null)
                    itemListener.onItemClick(position);
            }
        });
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        View rootLayout;
        TextView titleView, subtitleView;

        public SelectViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                rootLayout = itemView.findViewById(R.id.rl_item); ;
                titleView = (TextView) itemView.findViewById(R.id.tv_content);
                subtitleView = (TextView) itemView.findViewById(R.id.tv_content_sub);

            }
        }
    }
}
