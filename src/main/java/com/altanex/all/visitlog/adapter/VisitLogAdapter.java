/*
 * Lists visit log entries with the date, content, visitor and an image grid. It routes three kinds
 * of taps (row, image, remark icon) to one listener, each tagged with the row position.
 * onCreateViewHolder inflates the row and caches its children. onBindViewHolder fills them and
 * attaches a fresh VisitImageAdapter per row. The listener field is read only when a tap occurs,
 * so it may be set after binding.
 */
package com.altanex.all.visitlog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.widget.AdvGridVerticalHorizonSpace;
import com.altanex.all.widget.badgeview.BGABadgeRelativeLayout;
import com.altanex.dao.entity.BankCustomerVisitLog;
import com.altanex.utils.TimeUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class VisitLogAdapter extends BaseRecyclerAdapter<VisitLogAdapter.VisitLogViewHolder> {

    /**
     * Every callback receives the position of the log row, never the position of an image inside
     * the row.
     */
    public interface VisitLogListener {
        void onItemClick(int position);

        void onImageClick(int position);

        void onRemarkClick(int position);
    }

    public static class VisitLogViewHolder extends RecyclerView.ViewHolder {

        private View itemLayout;

        private TextView dateText;
        private TextView msgCountText;
        private TextView descText;
        private RecyclerView imageList;
        private TextView visitorText;
        private ImageView visitMsgIcon;
        private BGABadgeRelativeLayout badgeLayout;


        /**
         * With bind false, no child views are looked up and all fields remain null.
         */
        public VisitLogViewHolder(View itemView, boolean bind) {

            super(itemView);
            // Only item holders look up their child views
            if(bind) {
                itemLayout = itemView.findViewById(R.id.ll_item);
                badgeLayout = itemView.findViewById(R.id.rl_top_infos);
                dateText = itemView.findViewById(R.id.tv_date);
                msgCountText = itemView.findViewById(R.id.tv_msg_count);
                descText = itemView.findViewById(R.id.tv_desc);
                imageList = itemView.findViewById(R.id.list_view);
                visitorText = itemView.findViewById(R.id.tv_visitor);
                visitMsgIcon = itemView.findViewById(R.id.iv_visit_msg);
            }

        }


    }

    /**
     * Held by reference, so the caller's later changes appear on the next count or bind.
     */
    private List<BankCustomerVisitLog> visitLogs;

    private Context context;
    VisitLogListener itemOperationListener;

    public VisitLogAdapter(Context context, List<BankCustomerVisitLog> visitLogs) {
        this.visitLogs = visitLogs;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(VisitLogViewHolder holder, final int position, boolean isHeader) {

        // There is no try/catch here, so a null list or an unbound holder throws during binding.
        BankCustomerVisitLog visitLog = visitLogs.get(position);
        holder.dateText.setText(TimeUtils.formateDate(visitLog.getCreateDate(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日  E  HH:mm"));
        holder.descText.setText(visitLog.getContent());
        if(visitLog.getBankUser() != null) {
            // With no bank user, the label shows with an empty name.
            holder.visitorText.setText("走访人：" + visitLog.getBankUser().getName());
        } else {
            holder.visitorText.setText("走访人：");
        }

        // Rebuilt on every bind: a three-column grid backed by a new image adapter that shows at
        // most three files.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.imageList.setLayoutManager(gridLayoutManager);
        holder.imageList.setHasFixedSize(true);
        holder.imageList.setItemAnimator(new DefaultItemAnimator());
        holder.imageList.addItemDecoration(new AdvGridVerticalHorizonSpace(0, 0, false));
        VisitImageAdapter visitImageAdapter = new VisitImageAdapter(context, visitLog.getVisitImages());
        holder.imageList.setAdapter(visitImageAdapter);
        // The grid is shown only when there is at least one image.
        if(visitLog.getVisitImages() != null && visitLog.getVisitImages().size() > 0) {
            holder.imageList.setVisibility(View.VISIBLE);
        } else {
            holder.imageList.setVisibility(View.GONE);
        }
        // The image index argument is ignored. The listener gets the row position captured at bind
        // time, so the receiver knows which log was tapped but not which image.
        visitImageAdapter.setItemOperationListener(new VisitImageAdapter.ImageClickListener() {
            @Override
            public void onItemClick(int imagePosition) {
                if(VisitLogAdapter.this.itemOperationListener != null) {
                    VisitLogAdapter.this.itemOperationListener.onImageClick(position);
                }
            }
        });

        // The remark icon reports the same captured row position through onRemarkClick.
        holder.visitMsgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(VisitLogAdapter.this.itemOperationListener != null) {
                    VisitLogAdapter.this.itemOperationListener.onRemarkClick(position);
                }
            }
        });

        // A tap on the whole row reports through onItemClick. The null check makes the listener
        // optional.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationListener != null) {
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getAdapterItemCount() {

        // A null list gives zero rows.
        return visitLogs != null ? visitLogs.size() : 0;
    }

    public VisitLogListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public VisitLogViewHolder getViewHolder(View view) {

        // Holders created here skip the child lookup.
        return new VisitLogViewHolder(view, false);
    }


    @Override
    public VisitLogViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_bank_customer_visit_log_item, parent, false);
        return new VisitLogViewHolder(view, true);
    }


    /**
     * Replacing the listener affects rows already bound, since every click handler reads this
     * field.
     */
    public void setItemOperationListener(VisitLogListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
