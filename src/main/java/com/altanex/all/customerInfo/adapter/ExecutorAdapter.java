/*
 * Lists execution case records in a RecyclerView through BaseRecyclerAdapter, each row showing
 * seven plain-text fields. onCreateViewHolder inflates the executor row and lets the holder
 * resolve its TextViews. onBindViewHolder fetches the record at the given position from the
 * constructor's list and writes the case code, creation time, court, state, underlying case
 * number, reason and duty into them. getAdapterItemCount reports the list's size, and a click
 * listener is held behind a getter and setter.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.Executor;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class ExecutorAdapter extends BaseRecyclerAdapter<ExecutorAdapter.ExecutorViewHolder> {

    /**
     * Callback for a clicked row, given its position.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }

    private Context context;
    /**
     * The same list object the caller passed, so the caller's later edits alter both count and
     * content.
     */
    private List<Executor> executors;

    /**
     * Package-private and null until set.
     */
    ItemClickListener itemOperationListener;

    public ExecutorAdapter(Context context, List<Executor> executors) {
        this.executors = executors;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ExecutorViewHolder holder, final int pos, boolean isItem) {
        // List.get throws if pos is outside 0..size-1.
        Executor executor = executors.get(pos);
        holder.caseCode.setText(executor.getCaseCode());
        // The holder's createTime view shows the case creation time and sits at id tv_date.
        holder.createTime.setText(executor.getCaseCreateTime());
        holder.execCourtName.setText(executor.getExecCourtName());
        holder.execState.setText(executor.getExecState());
        holder.execDependsCaseNo.setText(executor.getExecDependsCaseNo());
        holder.exceReason.setText(executor.getExceReason());
        holder.exceDuty.setText(executor.getExceDuty());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields 0 rows; 8 records yield 8.
        return executors != null ? executors.size() : 0;
    }

    @Override
    public ExecutorViewHolder getViewHolder(View view) {
        // isItem false skips every findViewById, so all seven TextViews stay null.
        return new ExecutorViewHolder(view, false);
    }

    @Override
    public ExecutorViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The parent is used for layout params only, since attachToRoot is false.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_executor_item, parent, false);
        return new ExecutorViewHolder(view, true);
    }

    public static class ExecutorViewHolder extends RecyclerView.ViewHolder {
        private TextView caseCode;
        private TextView createTime;
        private TextView execCourtName;
        private TextView execState;
        private TextView execDependsCaseNo;
        private TextView exceReason;
        private TextView exceDuty;


        public ExecutorViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // Resolved once per inflated row; a view id missing from the layout leaves that field
            // null.
            if (isItem) {
                caseCode = itemView.findViewById(R.id.tv_caseCode);
                createTime = itemView.findViewById(R.id.tv_date);
                execCourtName = itemView.findViewById(R.id.tv_execCourtName);
                execState = itemView.findViewById(R.id.tv_execState);
                execDependsCaseNo = itemView.findViewById(R.id.tv_execDependsCaseNo);
                exceReason = itemView.findViewById(R.id.tv_exceReason);
                exceDuty = itemView.findViewById(R.id.tv_exceDuty);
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
