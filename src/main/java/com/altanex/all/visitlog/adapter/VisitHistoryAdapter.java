/*
 * Renders visit log entries as rich rows. Each row shows the visit date, the content, the visitor,
 * the customer logo and name, a type tag, a registration-status tag, a manager-remark tag, a
 * score, three flag badges and a grid of up to three visit images. onCreateViewHolder inflates the
 * row and caches its child views. onBindViewHolder then resets every conditional view on both
 * branches, because holders are reused for other entries. Row taps go to a listener that is read
 * only when the tap happens.
 */
package com.altanex.all.visitlog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.utils.RemarkUtils;
import com.altanex.all.widget.AdvGridVerticalHorizonSpace;
import com.altanex.all.widget.badgeview.BGABadgeTextView;
import com.altanex.dao.entity.BankCustomerVisitLog;
import com.altanex.utils.TimeUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class VisitHistoryAdapter extends BaseRecyclerAdapter<VisitHistoryAdapter.VisitHistoryViewHolder> {

    public interface VisitHistoryListener {
        void onItemClick(int position);
    }

    /**
     * Caches all the child views of one visit-history row. With bind false, every field stays
     * null.
     */
    public static class VisitHistoryViewHolder extends RecyclerView.ViewHolder {

        private View itemLayout;
        private BGABadgeTextView customerNameText;
        private TextView customerTypeText;
        private TextView regStatusText;
        private TextView dataSourceText;
        private TextView manageRemarksText;
        private TextView scoreText;

        private TextView dateText;
        private TextView msgCountText;
        private TextView descText;
        private RecyclerView imageList;
        private TextView visitorText;
        private ImageView visitMsgIcon;
        private TextView wxText;
        private TextView blackText;
        private TextView phoneText;

        private View moreLayout;

        private CustomerLogoView logoView;


        /**
         * The bind flag separates item rows, which need their children looked up, from holders
         * made by getViewHolder, which do not.
         */
        public VisitHistoryViewHolder(View itemView, boolean bind) {

            super(itemView);
            // Only item holders look up their child views
            if(bind) {
                dataSourceText = itemView.findViewById(R.id.tv_data_source);
                itemLayout = itemView.findViewById(R.id.ll_item);
                dateText = itemView.findViewById(R.id.tv_date);
                msgCountText = itemView.findViewById(R.id.tv_msg_count);
                descText = itemView.findViewById(R.id.tv_desc);
                imageList = itemView.findViewById(R.id.list_view);
                visitorText = itemView.findViewById(R.id.tv_visitor);
                visitMsgIcon = itemView.findViewById(R.id.iv_visit_msg);
                blackText = itemView.findViewById(R.id.tv_black);
                wxText = itemView.findViewById(R.id.tv_has_wx);
                phoneText = itemView.findViewById(R.id.tv_has_phone);
                logoView = itemView.findViewById(R.id.v_customer_logo);
                customerNameText = itemView.findViewById(R.id.tv_customer_name);
                customerTypeText = itemView.findViewById(R.id.tv_customer_type_tag);
                regStatusText = itemView.findViewById(R.id.tv_reg_sate);
                manageRemarksText = itemView.findViewById(R.id.tv_manage_remarks);
                scoreText = itemView.findViewById(R.id.tv_score);
                moreLayout = itemView.findViewById(R.id.rl_m);
            }

        }


    }

    /**
     * Held by reference, so the count and the binds reflect the caller's current list.
     */
    private List<BankCustomerVisitLog> visitLogs;

    private Context context;
    VisitHistoryListener itemOperationListener;

    public VisitHistoryAdapter(Context context, List<BankCustomerVisitLog> visitLogs) {
        this.visitLogs = visitLogs;
        this.context = context;
    }

    /**
     * There is no guard here: a null list or an unbound holder throws instead of being skipped.
     */
    @Override
    public void onBindViewHolder(VisitHistoryViewHolder holder, final int position, boolean isHeader) {

        BankCustomerVisitLog visitLog = visitLogs.get(position);
        // Parses the stored date string using the first pattern and reformats it with the second,
        // which adds the weekday.
        holder.dateText.setText(TimeUtils.formateDate(visitLog.getCreateDate(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日  E  HH:mm"));
        holder.descText.setText(visitLog.getContent());
        // A missing bank user still shows the visitor label, just with no name after it.
        if(visitLog.getBankUser() != null) {
            holder.visitorText.setText("走访人：" + visitLog.getBankUser().getName());
        } else {
            holder.visitorText.setText("走访人：");
        }


        // The logo view gets both the icon and the abbreviation and picks how to draw them itself.
        holder.logoView.setData(new CustomerLogoView.LogoModel(visitLog.getBankCustomerIcon(), visitLog.getBankCustomerAbbreviation()));

        holder.customerNameText.setText(visitLog.getBankCustomerName());
        holder.customerTypeText.setText(visitLog.getBankCustomerTypeName());
        //注册状态
        if(!TextUtils.isEmpty(visitLog.getBankCustomerRegStatus())) {
            holder.regStatusText.setText(visitLog.getBankCustomerRegStatus());
            holder.regStatusText.setVisibility(View.VISIBLE);
            if(visitLog.getBankCustomerRegStatus().contains("注销") || visitLog.getBankCustomerRegStatus().contains("吊销")) {
                holder.regStatusText.setTextColor(context.getResources().getColor(R.color.red));
                holder.regStatusText.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            } else {
                holder.regStatusText.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.regStatusText.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            }
        } else {
            holder.regStatusText.setVisibility(View.GONE);
        }

        // Each Boolean flag may be null, and null counts as false, so the badge is hidden.
        if(visitLog.getBlack() != null && visitLog.getBlack()) {
            holder.blackText.setVisibility(View.VISIBLE);
        } else {
            holder.blackText.setVisibility(View.GONE);
        }
        if(visitLog.getRelationWx() != null && visitLog.getRelationWx()) {
            holder.wxText.setVisibility(View.VISIBLE);
        } else {
            holder.wxText.setVisibility(View.GONE);
        }
        if(visitLog.getHasPhoneContact() != null && visitLog.getHasPhoneContact()) {
            holder.phoneText.setVisibility(View.VISIBLE);
        } else {
            holder.phoneText.setVisibility(View.GONE);
        }

        //客户经理备注
        if(!TextUtils.isEmpty(visitLog.getBankCustomerManageRemarks())) {
            holder.manageRemarksText.setText(visitLog.getBankCustomerManageRemarks());
            if(RemarkUtils.isRemarkNormal(visitLog.getBankCustomerManageRemarks())) {
                holder.manageRemarksText.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.manageRemarksText.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            } else {
                holder.manageRemarksText.setTextColor(context.getResources().getColor(R.color.red));
                holder.manageRemarksText.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            }
            if(visitLog.getBankCustomerManageRemarks().equals(visitLog.getBankCustomerRegStatus())) {
                holder.manageRemarksText.setVisibility(View.GONE);
            } else {
                holder.manageRemarksText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.manageRemarksText.setText("");
            holder.manageRemarksText.setVisibility(View.GONE);
        }
        holder.scoreText.setText(visitLog.getBankCustomerName());
        holder.customerNameText.setText(visitLog.getBankCustomerName());
        // Only a strictly positive score is shown. For example, 85 becomes "85", while 0 or a
        // negative score clears the text and hides the view.
        if(visitLog.getBankCustomerScore() > 0) {
            holder.scoreText.setText("" + visitLog.getBankCustomerScore());
            holder.scoreText.setVisibility(View.VISIBLE);
        } else {
            holder.scoreText.setText("");
            holder.scoreText.setVisibility(View.GONE);
        }

        // The extra section is always hidden in this list.
        holder.moreLayout.setVisibility(View.GONE);

        // Each bind installs a new three-column layout manager and a new VisitImageAdapter, which
        // itself caps the grid at three images.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.imageList.setLayoutManager(gridLayoutManager);
        holder.imageList.setHasFixedSize(true);
        holder.imageList.setItemAnimator(new DefaultItemAnimator());
        holder.imageList.addItemDecoration(new AdvGridVerticalHorizonSpace(0, 0, false));
        VisitImageAdapter visitImageAdapter = new VisitImageAdapter(context, visitLog.getVisitImages());
        holder.imageList.setAdapter(visitImageAdapter);
        // The grid stays visible only when the entry has at least one image. A null or empty list
        // hides it.
        if(visitLog.getVisitImages() != null && visitLog.getVisitImages().size() > 0) {
            holder.imageList.setVisibility(View.VISIBLE);
        } else {
            holder.imageList.setVisibility(View.GONE);
        }

        // Reports the position captured when the row was bound.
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

        // A null list yields zero rows.
        return visitLogs != null ? visitLogs.size() : 0;
    }

    public VisitHistoryListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public VisitHistoryViewHolder getViewHolder(View view) {

        // Holders made here have null child fields.
        return new VisitHistoryViewHolder(view, false);
    }


    @Override
    public VisitHistoryViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType, boolean isItem) {
        // Passing the parent with attachToRoot false lets the row take layout params from the list
        // without being added to it twice.
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_bank_customer_visit_history_log_item, parent, false);
        return new VisitHistoryViewHolder(view, true);
    }


    public void setItemOperationListener(VisitHistoryListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
