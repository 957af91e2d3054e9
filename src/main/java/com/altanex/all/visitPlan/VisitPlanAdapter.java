/*
 * Shows visit plans in a RecyclerView, one BankUserCustomerVisitPlan per row, through the
 * BaseRecyclerAdapter hooks. onCreateViewHolder inflates the row and looks up its text views;
 * onBindViewHolder fills customer name, start time, end time and memo, each behind a fixed Chinese
 * label, then wires the row click. A click calls the one OnItemClickListener set through
 * setItemOperationListener with the position captured at bind time. The constructor keeps the
 * caller's list reference and records today's date as text.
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
import com.altanex.dao.entity.BankUserCustomerVisitPlan;
import com.altanex.utils.DateUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.Date;
import java.util.List;

public class VisitPlanAdapter extends BaseRecyclerAdapter<VisitPlanAdapter.VisitPlanViewHolder> {

    private List<BankUserCustomerVisitPlan> plans;
    private Context context;
    private RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.icon_gongsi_blue).error(R.mipmap.icon_gongsi_blue).fitCenter();
    /**
     * Formatted once as yyyy-MM-dd in the constructor, so it keeps the day the adapter was
     * created, for example 2024-03-05 style text, even if the list stays open past midnight.
     */
    private String currentDate;

    public VisitPlanAdapter(Context context, List<BankUserCustomerVisitPlan> plans) {
        this.plans = plans;
        this.context = context;
        currentDate = DateUtils.formatDateFromLong(new Date(), "yyyy-MM-dd");
    }

    @Override
    public VisitPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean attachedToParent) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_item_visit_plan, parent, false);
        return new VisitPlanViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(VisitPlanViewHolder holder, int position, boolean isItem) {

        BankUserCustomerVisitPlan bankUserCustomerVisitPlan = plans.get(position);
        // Each label is joined to the raw getter result; a null value appears as the text null,
        // because string concatenation converts null that way.
        holder.customerName.setText("拜访客户："+bankUserCustomerVisitPlan.getBankCustomerName());
        holder.visitStart.setText("拜访开始时间："+bankUserCustomerVisitPlan.getPlanStartDate());
        holder.visitEnd.setText("拜访结束时间："+bankUserCustomerVisitPlan.getPlanEndDate());
        holder.content.setText("备忘录：  "+bankUserCustomerVisitPlan.getPlanContent());

        // Re-bound on every bind since a recycled holder may now show a different position.
        bindClickListener(holder, position);
    }

    /**
     * <pre>
     *  获取item的数量。
     * </pre>
     */
    @Override
    public int getAdapterItemCount() {
        // A null list is reported as zero rows.
        return plans != null ? plans.size() : 0;
    }

    /**
     * The view fields are filled only when isItem is true; otherwise they remain null.
     */
    public static class VisitPlanViewHolder extends RecyclerView.ViewHolder {

        private View container;
        private TextView customerName;
        private TextView visitStart;
        private TextView visitEnd;
        private TextView content;

        public VisitPlanViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                container = itemView.findViewById(R.id.ll_item);
                customerName =  itemView.findViewById(R.id.tv_customer_name);
                visitStart = itemView.findViewById(R.id.tv_visiting_time);
                visitEnd = itemView.findViewById(R.id.tv_visiting_time_end);
                content = itemView.findViewById(R.id.tv_visiting_content);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public VisitPlanAdapter.OnItemClickListener getItemOperationListener() {
        return listener;
    }

    public void setItemOperationListener(VisitPlanAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * May be null; clicks are then ignored.
     */
    VisitPlanAdapter.OnItemClickListener listener;

    @Override
    public VisitPlanViewHolder getViewHolder(View view){
        // isItem false leaves the view fields null, so this holder has no container to receive
        // clicks.
        return new VisitPlanViewHolder(view, false);
    }

    private void bindClickListener(VisitPlanViewHolder holder, final int position) {
        // The listener is read when the click happens, not when the row is bound, so replacing it
        // takes effect for rows already on screen.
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
