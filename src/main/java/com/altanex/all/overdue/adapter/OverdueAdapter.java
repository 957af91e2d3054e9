/*
 * Binds Overdue records into rows of a refreshable RecyclerView list, resolving each row's
 * subviews only for real item views. The constructor keeps the caller's list and captures today's
 * date string once. onBindViewHolder reads one record, sets each tag's text, color and visibility,
 * merges the tax grade into the remark (changing the record), sorts the overdue days into four
 * labelled bands, and finally wires the row click. Clicks are passed to an optional
 * OverdueItemListener as the bound position, and the listener is looked up only when the tap
 * happens.
 */
package com.altanex.all.overdue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.push.MessageType;
import com.altanex.all.utils.RemarkUtils;
import com.altanex.all.app.AppSettings;
import com.altanex.all.widget.badgeview.BGABadgeRelativeLayout;
import com.altanex.all.widget.badgeview.BGABadgeTextView;
import com.altanex.dao.entity.Overdue;
import com.altanex.utils.DateUtils;
import com.altanex.utils.NumberUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.Date;
import java.util.List;

public class OverdueAdapter extends BaseRecyclerAdapter<OverdueAdapter.OverdueViewHolder> {

    /**
     * Shared with the caller by reference: rows are read by position, and the tax grade merge
     * writes changed remarks back into these elements.
     */
    private List<Overdue> overdueList;
    private Context context;
    /**
     * May stay null. It is read at click time, so it can be set after rows are bound.
     */
    OverdueItemListener itemListener;

    /**
     * Held for the adapter's whole lifetime, so remind dates are compared with the date on which
     * the adapter was constructed.
     */
    private String today;

    public OverdueAdapter(Context context, List<Overdue> overdueList) {
        this.overdueList = overdueList;
        this.context = context;
        // A remindDate matches only if it uses this same yyyy-MM-dd pattern, because the
        // comparison is an exact string equals.
        today = DateUtils.formatDateFromLong(new Date(), "yyyy-MM-dd");
    }

    /**
     * Every optional element is set in both branches because holders are recycled. Without the
     * else branches, a reused row would keep the tag, badge or text of the record it showed
     * before.
     */
    @Override
    public void onBindViewHolder(OverdueViewHolder holder, final int position, boolean isItem) {
        final Overdue overdue = overdueList.get(position);
        holder.customerLogo.setData(new CustomerLogoView.LogoModel(overdue.getCustomerIcon(), overdue.getAbbreviation()));
        holder.customerNameText.setText(overdue.getCustomerName());
        // The more section is always hidden for rows of this adapter.
        holder.moreLayout.setVisibility(View.GONE);
        // A null Boolean counts as false, so the tag is hidden. The black and WeChat tags below
        // follow the same rule.
        if (overdue.getHasPhoneContact() != null && overdue.getHasPhoneContact()) {
            holder.hasPhoneTag.setVisibility(View.VISIBLE);
        } else {
            holder.hasPhoneTag.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(overdue.getRegStatus())) {
            holder.regStatusText.setText(overdue.getRegStatus());
            holder.regStatusText.setVisibility(View.VISIBLE);
            // The status is shown in red when its text contains 注销 or 吊销, and in the app color
            // otherwise.
            if (overdue.getRegStatus().contains("注销") || overdue.getRegStatus().contains("吊销")) {
                holder.regStatusText.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.regStatusText.setTextColor(context.getResources().getColor(R.color.app_color));
            }
        } else {
            holder.regStatusText.setVisibility(View.GONE);
        }

        //税务备注等级
        if (! TextUtils.isEmpty(overdue.getTaxGrade())) {
            // The remark is replaced only when it lacks the grade. For example, grade B with a
            // null remark becomes B级, and on a later bind B级 already contains B, so it stays
            // unchanged.
            if (TextUtils.isEmpty(overdue.getManageRemarks()) || !overdue.getManageRemarks().contains(overdue.getTaxGrade())) {
                overdue.setManageRemarks(overdue.getTaxGrade() + "级");
            }
        }

        if (! TextUtils.isEmpty(overdue.getManageRemarks())) {
            holder.remarksText.setText(overdue.getManageRemarks());

            // RemarkUtils decides the style: normal remarks get the app color with its matching
            // round background, and any other remark gets red.
            if (RemarkUtils.isNormalRemark(overdue.getManageRemarks())){
                holder.remarksText.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.remarksText.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            } else {
                holder.remarksText.setTextColor(context.getResources().getColor(R.color.red));
                holder.remarksText.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            }


            //备注与注册状态相同时不重复显示
            if (overdue.getManageRemarks().equals(overdue.getRegStatus())){
                holder.remarksText.setVisibility(View.GONE);
            } else {
                holder.remarksText.setVisibility(View.VISIBLE);
            }

        } else {
            // Clearing the text keeps a recycled row from carrying an old remark while hidden.
            holder.remarksText.setText("");
            holder.remarksText.setVisibility(View.GONE);
        }

        if (overdue.getBlack() != null && overdue.getBlack()) {
            holder.blackTag.setVisibility(View.VISIBLE);
        } else {
            holder.blackTag.setVisibility(View.GONE);
        }

        if (overdue.getRelationWx() != null && overdue.getRelationWx()) {
            holder.wxTag.setVisibility(View.VISIBLE);
        } else {
            holder.wxTag.setVisibility(View.GONE);
        }

        //当天需提醒时显示标识，否则清除
        if (!TextUtils.isEmpty(overdue.getRemindDate()) && today.equals(overdue.getRemindDate())) {
            holder.badgeLayout.showCirclePointBadge();
        } else {
            holder.badgeLayout.hiddenBadge();
        }


        holder.industryAreaText.setText(overdue.getIndustryArea());
        holder.industryText.setText(overdue.getIndustry());

        if (TextUtils.isEmpty(overdue.getTypeTagName())) {
            holder.customerTypeTag.setText("");
            holder.customerTypeTag.setVisibility(View.GONE);
        } else {
            holder.customerTypeTag.setText(overdue.getTypeTagName());
            holder.customerTypeTag.setVisibility(View.VISIBLE);
            // Types 1, 2 and 3 each get their own color. Any other type leaves the color the
            // reused view already had.
            if (overdue.getType() == 1) {
                holder.customerTypeTag.setTextColor(context.getResources().getColor(R.color.app_color));
            } else if (overdue.getType() == 2) {
                holder.customerTypeTag.setTextColor(context.getResources().getColor(R.color.color_purple));
            } else if (overdue.getType() == 3) {
                holder.customerTypeTag.setTextColor(context.getResources().getColor(R.color.color_green));
            }
        }

        // Both amounts go through NumberUtils.badFormat and get the 元 suffix.
        holder.overdueMoneyText.setText(NumberUtils.badFormat(overdue.getOverdueMoney()) + "元");
        holder.overdueWithdrawText.setText(NumberUtils.badFormat(overdue.getMoneyWithdraw()) + "元");

        // The same day count feeds both the text here and the band labels below.
        int overdueDays = overdue.getOverdueDays();
        holder.overdueDaysText.setText(overdueDays + "天");

        holder.salesmanText.setText(overdue.getBankUserName());
        if (!TextUtils.isEmpty(overdue.getDistrictName())) {
            holder.districtText.setText(overdue.getDistrictName());
        } else {
            holder.districtText.setText("");
        }

        // Progress text is shown only when a latest progress id exists. If its date is null, the
        // text starts directly with 催收 followed by the formatted amount.
        if (overdue.getLatestOverdueProgressId() != null) {
            holder.latestProgressText.setText(String.format("%s催收%s元",
                    (overdue.getLatestOverdueProgressDate() != null ? overdue.getLatestOverdueProgressDate() : ""),
                    NumberUtils.badFormat(overdue.getLatestOverdueMoney())));
        } else {
            holder.latestProgressText.setText("");
        }

        //按逾期天数划分五级分类
        if (overdueDays <= 90) {
            holder.overdueStateText.setText("关注");
            holder.overdueStateText.setTextColor(Color.parseColor("#009cff"));
        } else if (overdueDays > 90 & overdueDays <= 180) {
            holder.overdueStateText.setText("次级");
            holder.overdueStateText.setTextColor(Color.parseColor("#ffba00"));
        } else if (overdueDays > 180 & overdueDays <= 720) {
            holder.overdueStateText.setText("可疑");
            holder.overdueStateText.setTextColor(Color.parseColor("#ff8003"));
        } else if (overdueDays > 720) {
            holder.overdueStateText.setText("损失");
            holder.overdueStateText.setTextColor(Color.parseColor("#ff1c1c"));
        }

        bindItemClick(holder, position);

    }

    @Override
    public int getAdapterItemCount() {
        // Returns 0 for a null list, so no bind is attempted.
        return overdueList != null ? overdueList.size() : 0;
    }

    @Override
    public OverdueViewHolder getViewHolder(View view) {
        // Passes isItem false, so the holder's constructor looks up no subviews and every view
        // field stays null.
        return new OverdueViewHolder(view, false);
    }

    @Override
    public OverdueViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflating against the parent without attaching applies the parent's layout params and
        // leaves attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_overdue_item, parent, false);
        return new OverdueViewHolder(view, true);
    }


    /**
     * 条目点击事件
     */
    private void bindItemClick(final OverdueViewHolder holder, final int position) {
        // A new listener is set on each bind, capturing the position as it was when bound. A null
        // itemListener turns the tap into a no-op.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null disables row clicks.
     */
    public void setItemListener(OverdueItemListener listener) {
        this.itemListener = listener;
    }

    public OverdueItemListener getItemOperationListener() {
        return itemListener;
    }

    public interface OverdueItemListener {
        /**
         * Receives the position the tapped row had when it was bound.
         */
        void onItemClick(int position);
    }

    private void recordOverdueAction(String str) {
        // Writes an empty value under a key made of MessageType.OVERDUE followed by str.
        AppSettings.save(MessageType.OVERDUE + str, "");
    }

    /**
     * Holds a row's subviews, looked up once per inflated view so rebinding can skip findViewById.
     */
    public static class OverdueViewHolder extends RecyclerView.ViewHolder {
        public View itemLayout;
        private TextView blackTag;
        private TextView wxTag;
        private TextView customerTypeTag;
        public BGABadgeRelativeLayout badgeLayout;
        private CustomerLogoView customerLogo;
        private BGABadgeTextView customerNameText;
        private TextView regStatusText;
        public TextView overdueMoneyText;
        private TextView remarksText;
        public TextView industryAreaText;
        public TextView industryText;
        private TextView hasPhoneTag;
        private TextView dataSourceText;
        public TextView districtText;
        public TextView overdueWithdrawText;
        public TextView overdueDaysText;
        public TextView salesmanText;
        public TextView overdueStateText;
        public TextView latestProgressText;
        private TextView scoreText;
        private View footerView;

        public LinearLayout progressAddLayout;
        private View moreLayout;
        public LinearLayout progressLayout;
        public LinearLayout msgAddLayout;

        public OverdueViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // With isItem false, no lookup happens and all fields remain null.
            if (isItem) {
                footerView = itemView.findViewById(R.id.v_footer);
                badgeLayout = (BGABadgeRelativeLayout) itemView.findViewById(R.id.rl);
                regStatusText = (TextView) itemView.findViewById(R.id.tv_reg_sate);
                industryAreaText = (TextView) itemView.findViewById(R.id.tv_industry_area);
                industryText = (TextView) itemView.findViewById(R.id.tv_industry);
                salesmanText = (TextView) itemView.findViewById(R.id.tv_bank_salesman);
                districtText = (TextView) itemView.findViewById(R.id.tv_item_district);

                hasPhoneTag = (TextView) itemView.findViewById(R.id.tv_has_phone);
                moreLayout = itemView.findViewById(R.id.rl_m);
                blackTag = (TextView) itemView.findViewById(R.id.tv_black);
                wxTag = (TextView) itemView.findViewById(R.id.tv_has_wx);
                customerLogo = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);
                customerTypeTag = ((TextView) itemView.findViewById(R.id.tv_customer_type_tag));

                itemLayout = itemView.findViewById(R.id.customer_item);
                overdueStateText = (TextView) itemView.findViewById(R.id.overdue_state);
                customerNameText = (BGABadgeTextView) itemView.findViewById(R.id.tv_customer_name);
                remarksText = (TextView) itemView.findViewById(R.id.tv_manage_remarks);

                scoreText = (TextView) itemView.findViewById(R.id.tv_score);
                dataSourceText = (TextView) itemView.findViewById(R.id.tv_data_source);
                latestProgressText = (TextView) itemView.findViewById(R.id.tv_progress_log_latest);

                overdueMoneyText = (TextView) itemView.findViewById(R.id.overdue_price);
                overdueWithdrawText = (TextView) itemView.findViewById(R.id.overdue_withdraw);
                overdueDaysText = (TextView) itemView.findViewById(R.id.tv_overdue_days);

                progressAddLayout = (LinearLayout) itemView.findViewById(R.id.ll_progress_add);
                progressLayout = (LinearLayout) itemView.findViewById(R.id.ll_progress);
                msgAddLayout = (LinearLayout) itemView.findViewById(R.id.ll_msg_add);
            }
        }
    }
}
