/*
 * Shows a list of per-day visit-plan statistics in a RecyclerView, one row per
 * StatisticsDayVisitPlanVo, through the BaseRecyclerAdapter hooks. onCreateViewHolder inflates a
 * row and builds a holder with its views looked up. onBindViewHolder writes the date, colours it
 * by the item's selected flag, shows the plan count as text and as a badge, and wires the row
 * click. A click calls the one OnItemClickListener set through setItemOperationListener with the
 * bound position. The constructor keeps the caller's list reference rather than a copy.
 */
package com.altanex.all.visitPlan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.app.all.R;
import com.altanex.all.widget.badgeview.BGABadgeTextView;
import com.altanex.dao.entity.StatisticsDayVisitPlanVo;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class StatisticsAdapter extends BaseRecyclerAdapter<StatisticsAdapter.StatisticsViewHolder> {

    private List<StatisticsDayVisitPlanVo> vos;
    private Context context;
    private RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.icon_gongsi_blue).error(R.mipmap.icon_gongsi_blue).fitCenter();

    public StatisticsAdapter(Context context, List<StatisticsDayVisitPlanVo> vos) {
        this.vos = vos;
        this.context = context;
    }

    @Override
    public StatisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean attachedToParent) {
        // Passing the parent with attachToRoot false gives the row its layout params but leaves
        // attaching it to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_viist_plan_statistics_item, parent, false);
        // true makes the holder look up its child views; holders from getViewHolder skip that.
        return new StatisticsViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(StatisticsViewHolder holder, int position, boolean isItem) {

        StatisticsDayVisitPlanVo vo = vos.get(position);
        holder.dateView.setText(vo.getPlanDate());
        // getSeleted returns an object, so it is null-checked before unboxing; a null flag is
        // treated as not selected.
        if(vo.getSeleted()!=null&&vo.getSeleted()){
            holder.dateView.setTextColor(context.getResources().getColor(R.color.app_color));
        }else {
            holder.dateView.setTextColor(context.getResources().getColor(R.color.color_66));
        }

        // A null count becomes an empty string; otherwise the concatenation turns the count into
        // text, so a count of 3 shows "3".
        holder.countView.setText((vo.getPlanCount()!=null?vo.getPlanCount():"")+"");
        // The badge is set or hidden on every bind, so a recycled row never keeps the previous
        // item's badge.
        if(vo.getPlanCount()!=null) {
            holder.dateView.showTextBadge(""+vo.getPlanCount());
        }else {
            holder.dateView.hiddenBadge();
        }

        // Re-bound on every bind because a recycled holder may now stand for a different position.
        bindClickListener(holder, position);
    }

    /**
     * <pre>
     *  获取item的数量。
     * </pre>
     */
    @Override
    public int getAdapterItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return vos != null ? vos.size() : 0;
    }

    /**
     * Caches the row's views; they are found only when isItem is true, otherwise every field stays
     * null.
     */
    public static class StatisticsViewHolder extends RecyclerView.ViewHolder {

        private View container;
        private BGABadgeTextView dateView;
        private TextView countView;

        public StatisticsViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                container = itemView.findViewById(R.id.ll_item);
                dateView =  itemView.findViewById(R.id.tv_date);
                countView = itemView.findViewById(R.id.tv_count);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public StatisticsAdapter.OnItemClickListener getItemOperationListener() {
        return listener;
    }

    public void setItemOperationListener(StatisticsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * May be null, in which case row clicks do nothing.
     */
    StatisticsAdapter.OnItemClickListener listener;

    @Override
    public StatisticsAdapter.StatisticsViewHolder getViewHolder(View view){
        // Built with isItem false, so this holder's container and text views are never looked up
        // and stay null.
        return new StatisticsAdapter.StatisticsViewHolder(view, false);
    }

    private void bindClickListener(StatisticsAdapter.StatisticsViewHolder holder, final int position) {
        // The position is captured when the row is bound, but the listener field is read at click
        // time, so a listener set later still receives clicks on rows already shown.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }
}
