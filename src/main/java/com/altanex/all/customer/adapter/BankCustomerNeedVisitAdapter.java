/*
 * Turns a list of BankCustomer records into rows for a list of customers that need a visit. It
 * extends BaseRecyclerAdapter, whose create, bind and holder methods take an extra isItem flag.
 * The constructor keeps the list and captures today's date once as a yyyy-MM-dd string. Each bind
 * compares that string with the customer's visit reminder and sets every badge and text in a
 * NeedVisitViewHolder, hiding badges whose data is absent. bindItemClick then sends row taps, by
 * position, to whatever OnItemClickListener was set through setItemOperationListener.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.app.all.R;
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.utils.RemarkUtils;
import com.altanex.all.widget.badgeview.BGABadgeTextView;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.utils.DateUtils;
import com.altanex.utils.NumberUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.Date;
import java.util.List;

public class BankCustomerNeedVisitAdapter  extends BaseRecyclerAdapter<BankCustomerNeedVisitAdapter.NeedVisitViewHolder> {

    /**
     * Held by reference, not copied, so rows follow whatever the caller puts in this list once the
     * adapter is notified.
     */
    private List<BankCustomer> customers;
    private Context context;
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_gongsi_blue)
            .error(R.mipmap.icon_gongsi_blue).fitCenter();// 图片加载出错时显示的图片
    /**
     * May stay null; row taps are then ignored rather than failing.
     */
    OnItemClickListener itemListener;

    /**
     * Fixed at construction, so an adapter kept alive past midnight still compares reminders
     * against the day it was built.
     */
    private String today;

    public BankCustomerNeedVisitAdapter(Context context, List<BankCustomer> customers) {
        this.customers = customers;
        this.context = context;
        // The same yyyy-MM-dd pattern as the reminder strings, because the reminder check is an
        // exact string equality.
        this.today = DateUtils.formatDateFromLong(new Date(),"yyyy-MM-dd");
    }

    @Override
    public NeedVisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view;
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_item_need_visit_search, parent, false);
        return new NeedVisitViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(NeedVisitViewHolder holder, int position, boolean isItem) {
        // The position indexes the list directly, so it must stay within getAdapterItemCount.
        BankCustomer customer = customers.get(position);

        //头像
        holder.logoView.setData(new CustomerLogoView.LogoModel(customer.getCustomeIcon2(), customer.getAbbreviation()));

        // The text is cleared as well as hidden so a recycled holder carries no tag over from the
        // customer it showed before.
        if(TextUtils.isEmpty(customer.getTypeTagName())) {
            holder.typeTagText.setText("");
            holder.typeTagText.setVisibility(View.GONE);
        }
        else {
            holder.typeTagText.setText(customer.getTypeTagName());
            holder.typeTagText.setVisibility(View.VISIBLE);
        }


        //企业名称
        holder.nameText.setText(customer.getName());


        //AI推荐
        holder.aiRecommendView.setVisibility(View.GONE);

        //AI推荐/拜访提醒
        if (!TextUtils.isEmpty(customer.getVisitingTimeRemind()) && today.equals(customer.getVisitingTimeRemind())) {
            // Shown only when the reminder string equals today's exactly; a reminder that also
            // holds a time of day would never match.
            holder.visitRecommendText.setVisibility(View.VISIBLE);
        }
        else {
            holder.visitRecommendText.setVisibility(View.GONE);

        }

        //平台推荐
        holder.recommendCheckBox.setVisibility(View.GONE);

        //注册状态
        if (!TextUtils.isEmpty(customer.getRegStatus())) {
            holder.regStatusText.setText(customer.getRegStatus());
            holder.regStatusText.setVisibility(View.VISIBLE);
            // A status containing 注销 (deregistered) or 吊销 (revoked) is drawn red; any other
            // non-empty status is drawn blue.
            if (customer.getRegStatus().contains("注销") || customer.getRegStatus().contains("吊销")) {
                holder.regStatusText.setTextColor(context.getResources().getColor(R.color.red));
                holder.regStatusText.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            } else {
                holder.regStatusText.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.regStatusText.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            }
        } else {
            holder.regStatusText.setVisibility(View.GONE);
        }

        //管理标签
        if (!TextUtils.isEmpty(customer.getTaxGrade())) {
            // This writes into the shared customer entity, so a tax grade replaces any stored
            // manage remark on this and every later bind; for example, grade "A" becomes "A级".
            customer.setManageRemarks(customer.getTaxGrade() + "级");
        }
        if (!TextUtils.isEmpty(customer.getManageRemarks())) {
            holder.manageRemarksText.setText(customer.getManageRemarks());
            // RemarkUtils decides the colour: a normal remark is blue, anything else red.
            if (RemarkUtils.isNormalRemark(customer.getManageRemarks())) {
                holder.manageRemarksText.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.manageRemarksText.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            } else {
                holder.manageRemarksText.setTextColor(context.getResources().getColor(R.color.red));
                holder.manageRemarksText.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            }
            // Hidden when it repeats the registration status text, so the same label is not shown
            // twice.
            if (customer.getManageRemarks().equals(customer.getRegStatus())) {
                holder.manageRemarksText.setVisibility(View.GONE);
            } else {
                holder.manageRemarksText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.manageRemarksText.setText("");
            holder.manageRemarksText.setVisibility(View.GONE);

        }

        //评分
        if (customer.getScore() > 0.0) {
            // Built by string concatenation, so a score of 4.5 shows "4.5" and 5 shows "5.0"; zero
            // or negative scores take the else branch and are hidden.
            holder.scoreText.setText("" + customer.getScore());
            holder.scoreText.setVisibility(View.VISIBLE);
        } else {
            holder.scoreText.setText("");
            holder.scoreText.setVisibility(View.GONE);
        }


        //数据来源
        if(customer.getSource() != null) {
            // getSource is a boxed value checked for null first; only 1 shows the 自建数据 (self-built
            // data) badge, while 0 sets its text but still hides it, and any other value hides it
            // too.
            if (1 == customer.getSource()) {
                holder.dataSourceText.setVisibility(View.VISIBLE);
                holder.dataSourceText.setText("自建数据");
            }
            else if (0 == customer.getSource()) {
                holder.dataSourceText.setText("平台数据");
                holder.dataSourceText.setVisibility(View.GONE);
            }
            else {
                holder.dataSourceText.setVisibility(View.GONE);
            }
        }
        else {
            holder.dataSourceText.setVisibility(View.GONE);
        }

        //是否已导入电话
        if(customer.getHasPhoneContact() != null && customer.getHasPhoneContact()) {
            // A null flag counts as false, here and in the two badge checks below.
            holder.phoneContactText.setVisibility(View.VISIBLE);
        }
        else {
            holder.phoneContactText.setVisibility(View.GONE);
        }

        //是否是黑名单企业
        if(customer.getBlack() != null && customer.getBlack()) {
            holder.blackText.setVisibility(View.VISIBLE);
        }
        else {
            holder.blackText.setVisibility(View.GONE);
        }

        //是否通过微信关联企业
        if(customer.getRelationWx() != null && customer.getRelationWx()) {
            holder.wxRelationText.setVisibility(View.VISIBLE);
        }
        else {
            holder.wxRelationText.setVisibility(View.GONE);
        }

        //注册资本
        holder.registeredCapitalText.setText(NumberUtils.getWanMoney(customer.getRegisteredCapital()));

        //成立日期
        holder.establishTimeText.setText(customer.getEstablishTime());


        //企业性质
        holder.customerTypeText.setText(TextUtils.isEmpty(customer.getCustomerType())?"":customer.getCustomerType());


        //经营范围
        holder.businessScopeText.setText("经营范围：" + (TextUtils.isEmpty(customer.getBusinessScope())?"":customer.getBusinessScope()));

        holder.industryAreaText.setText(customer.getIndustryArea());
        holder.industryText.setText(customer.getIndustry());
        holder.salesmanText.setText(customer.getBankSalesman());
        holder.districtText.setText(customer.getDistrictName());

        // In this list the business scope row is always shown and the address row always hidden,
        // whatever the data.
        holder.businessScopeText.setVisibility(View.VISIBLE);
        holder.addressText.setVisibility(View.GONE);


        // The listener is set again on every bind because holders are recycled and must capture
        // the position they now show.
        bindItemClick(holder, position);

    }


    @Override
    public int getAdapterItemCount() {
        // A null list yields zero rows, so no bind is requested.
        return (customers != null) ? customers.size() : 0;
    }

    @Override
    public NeedVisitViewHolder getViewHolder(View view) {
        // Built with isItem false, so none of its view fields are looked up and all stay null.
        return new NeedVisitViewHolder(view, false);
    }


    /**
     * Creates a new click listener each time, capturing the position at bind time.
     */
    private void bindItemClick(final NeedVisitViewHolder holder, final int position) {


        //条目点击
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed on is the one captured when the row was bound.
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
            }
        });

    }

    /**
     * Replaces any earlier listener; passing null turns row clicks off.
     */
    public void setItemOperationListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    public OnItemClickListener getItemOperationListener() {
        return itemListener;
    }

    /**
     * 设置点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the list position of the tapped row as captured at bind time.
         */
        void onItemClick(int position);
    }


    /**
     * Caches the row's child views so binding does not repeat findViewById.
     */
    public static class NeedVisitViewHolder extends RecyclerView.ViewHolder {

        private TextView dataSourceText;
        private TextView visitRecommendText;
        private TextView manageRemarksText;
        private View itemLayout;
        private TextView regStatusText;
        private CustomerLogoView logoView;
        private TextView typeTagText;
        private BGABadgeTextView nameText;
        private View aiRecommendView;
        private TextView scoreText;
        private TextView phoneContactText;
        private TextView blackText;
        private TextView wxRelationText;
        private CheckBox recommendCheckBox;
        private TextView registeredCapitalText;
        private TextView establishTimeText;
        private TextView customerTypeText;
        private TextView businessScopeText;
        private TextView industryAreaText;
        private TextView industryText;
        private TextView salesmanText;
        private TextView districtText;
        private TextView addressText;


        public NeedVisitViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // The lookups happen only for row holders; otherwise every field keeps its default
            // null.
            if (isItem) {
                this.dataSourceText = (TextView) itemView.findViewById(R.id.tv_data_source);
                this.visitRecommendText = (TextView) itemView.findViewById(R.id.tv_visit_recommend);
                this.manageRemarksText = (TextView) itemView.findViewById(R.id.tv_manage_remarks);
                this.itemLayout = itemView.findViewById(R.id.ll_item);
                this.regStatusText = (TextView) itemView.findViewById(R.id.tv_reg_sate);
                this.logoView = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);
                this.nameText = (BGABadgeTextView) itemView.findViewById(R.id.tv_customer_name);
                this.typeTagText = (TextView) itemView.findViewById(R.id.tv_customer_type_tag);
                this.recommendCheckBox = (CheckBox) itemView.findViewById(R.id.cb_recommend);
                this.aiRecommendView = itemView.findViewById(R.id.tv_ai_recommend);
                this.scoreText = (TextView) itemView.findViewById(R.id.tv_score);
                this.phoneContactText = (TextView) itemView.findViewById(R.id.tv_has_phone);
                this.blackText = (TextView) itemView.findViewById(R.id.tv_black);
                this.wxRelationText = (TextView) itemView.findViewById(R.id.tv_has_wx);
                this.registeredCapitalText = (TextView) itemView.findViewById(R.id.tv_registered_capital);
                this.establishTimeText = (TextView) itemView.findViewById(R.id.tv_establish_time);
                this.customerTypeText = (TextView) itemView.findViewById(R.id.tv_customer_type);
                this.businessScopeText = (TextView) itemView.findViewById(R.id.tv_business_scope);
                this.industryAreaText = (TextView) itemView.findViewById(R.id.tv_industry_area);
                this.industryText = (TextView) itemView.findViewById(R.id.tv_industry);
                this.salesmanText = (TextView) itemView.findViewById(R.id.tv_bank_salesman);
                this.districtText = (TextView) itemView.findViewById(R.id.tv_item_district);
                this.addressText = (TextView) itemView.findViewById(R.id.tv_address);

            }
        }
    }
}
