/*
 * Turns a list of BankCustomer records into rows for a list of customers that have already been
 * visited. It follows the same bind flow as the need-visit adapter and adds a legal-person label,
 * a recommend checkbox, a loan-need section and the latest visit log. The date captured at
 * construction decides whether a row shows the visit reminder or the checkbox. A checkbox tap
 * first tells the OnRecommendClickListener, then flips the customer's recommend flag and redraws
 * every row. A tap on the row itself opens BankCustomerDetailActivity, passing the customer under
 * the "bankCustomer" extra.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.app.all.R;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.utils.RemarkUtils;
import com.altanex.all.widget.badgeview.BGABadgeRelativeLayout;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.utils.DateUtils;
import com.altanex.utils.NumberUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.Date;
import java.util.List;

public class BankCustomerVisitedAdapter extends BaseRecyclerAdapter<BankCustomerVisitedAdapter.VisitedViewHolder> {

    /**
     * Held by reference; the recommend toggle writes into these entities directly.
     */
    private List<BankCustomer> customers;
    private Context context;
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_gongsi_blue)
            .error(R.mipmap.icon_gongsi_blue).fitCenter();// 图片加载出错时显示的图片
    /**
     * May stay null; the recommend toggle still flips the flag and refreshes without it.
     */
    OnRecommendClickListener listener;
    /**
     * Captured once in the constructor, so reminders are compared against the day the adapter was
     * built.
     */
    private String today;

    public BankCustomerVisitedAdapter(Context context, List<BankCustomer> customers) {
        this.customers = customers;
        this.context = context;
        // The same yyyy-MM-dd pattern as the reminder strings, because the check is an exact
        // string equality.
        this.today = DateUtils.formatDateFromLong(new Date(),"yyyy-MM-dd");
    }

    @Override
    public VisitedViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view;
        // Every holder created here has isItem true, so all of its child views are looked up.
        view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_item_visited_v2, parent, false);
        return new VisitedViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(VisitedViewHolder holder, int position, boolean isItem) {
        // The position indexes the list directly and must stay within getAdapterItemCount.
        BankCustomer customer = customers.get(position);
        //头像
        holder.logoView.setData(new CustomerLogoView.LogoModel(customer.getCustomeIcon2(), customer.getAbbreviation()));

        // The text is cleared as well as hidden so a recycled holder shows no stale tag.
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

        //法人/经营者
        holder.legalRepresentativeText.setText(customer.getLegalRepresentative());
        // Only type 1 gets the "法人代表" label; every other type, or none, is labelled "经营者".
        if(customer.getType() == null || customer.getType() != 1){
            holder.legalPersonLabel.setText("经营者");
        }
        else{
            holder.legalPersonLabel.setText("法人代表");
        }

        //AI推荐
        holder.aiRecommendView.setVisibility(View.GONE);

        //AI推荐/拜访提醒
        if (!TextUtils.isEmpty(customer.getVisitingTimeRemind()) && today.equals(customer.getVisitingTimeRemind())) {
            // The reminder and the checkbox share a slot: a reminder for today hides the checkbox,
            // and otherwise the checkbox shows with its state restored.
            holder.visitRecommendText.setVisibility(View.VISIBLE);
            holder.recommendCheckBox.setVisibility(View.GONE);
        }
        else {
            holder.visitRecommendText.setVisibility(View.GONE);
            holder.recommendCheckBox.setVisibility(View.VISIBLE);
            // A null recommend flag shows as unchecked; setting the state both ways keeps recycled
            // holders from keeping an old tick.
            if (customer.getRecommend() != null && customer.getRecommend()) {
                holder.recommendCheckBox.setChecked(true);
            }
            else {
                holder.recommendCheckBox.setChecked(false);
            }
        }

        //注册状态
        if (!TextUtils.isEmpty(customer.getRegStatus())) {
            holder.regStatusText.setText(customer.getRegStatus());
            holder.regStatusText.setVisibility(View.VISIBLE);
            // A status containing 注销 (deregistered) or 吊销 (revoked) is red; any other non-empty
            // status is blue.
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
            // This writes into the shared entity, so a tax grade replaces the manage remark on
            // this and later binds; for example, grade "B" becomes "B级".
            customer.setManageRemarks(customer.getTaxGrade() + "级");
        }
        if (!TextUtils.isEmpty(customer.getManageRemarks())) {
            holder.manageRemarksText.setText(customer.getManageRemarks());
            // RemarkUtils picks blue for a normal remark and red for anything else.
            if (RemarkUtils.isNormalRemark(customer.getManageRemarks())) {
                holder.manageRemarksText.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.manageRemarksText.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            } else {
                holder.manageRemarksText.setTextColor(context.getResources().getColor(R.color.red));
                holder.manageRemarksText.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            }
            // Hidden when it repeats the registration status, so the same label does not appear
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
            // Concatenation gives "4.5" for 4.5 and "5.0" for 5; scores of zero or below hide the
            // field.
            holder.scoreText.setText("" + customer.getScore());
            holder.scoreText.setVisibility(View.VISIBLE);
        } else {
            holder.scoreText.setText("");
            holder.scoreText.setVisibility(View.GONE);
        }


        //数据来源
        if(customer.getSource() != null) {
            // Only source 1 shows the 自建数据 (self-built data) badge; 0 sets the 平台数据 text but keeps
            // it hidden, and other values or null hide it.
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




        //贷款需求
        holder.loanAmountText.setText(customer.getLoanRequireAmount() + "万");
        // An empty product string is shown as 暂无 ("none") in the product line.
        String loanProducts = TextUtils.isEmpty(customer.getLoanProducts())? "暂无":customer.getLoanProducts();
        holder.loanProductsText.setText("贷款产品：" + loanProducts);
        // The loan section is hidden only when both parts are empty: an amount of exactly 0.0
        // together with products that are empty or 暂无. For example, 0.0 with no products hides it,
        // while 0.0 with a named product shows it.
        if( 0.0 == customer.getLoanRequireAmount() && (TextUtils.isEmpty(customer.getLoanProducts()) || "暂无".equalsIgnoreCase(customer.getLoanProducts()))) {
            holder.visitNeedLayout.setVisibility(View.GONE);
        }
        else {
            holder.visitNeedLayout.setVisibility(View.VISIBLE);
        }

        //注册资本
        holder.registeredCapitalText.setText(NumberUtils.getWanMoney(customer.getRegisteredCapital()));

        //最新拜访记录
        String latestVisitDate = TextUtils.isEmpty(customer.getLatestVisitLogDate())?"":"["+ DateUtils.formatDate(customer.getLatestVisitLogDate(), "yyyy-MM-dd") +"]";
        String latestVisitContent = TextUtils.isEmpty(customer.getLatestVisitLogContent())?"":customer.getLatestVisitLogContent();
        // Joined as "[date]content": a date with no content shows just the bracketed date, and
        // when both are empty the text is blank.
        holder.latestVisitLogText.setText(latestVisitDate + latestVisitContent);

        //所属行业
        holder.industryAreaText.setText(customer.getIndustryArea());
        holder.industryText.setText(customer.getIndustry());
        //行员/地址
        holder.salesmanText.setText(customer.getBankSalesman());
        holder.districtText.setText(customer.getDistrictName());
        // An empty establish time is set as an explicit empty string.
        holder.establishTimeText.setText(!TextUtils.isEmpty(customer.getEstablishTime()) ? customer.getEstablishTime() : "");

        // In this list the visit log row is always shown and the address row always hidden.
        holder.visitLogLayout.setVisibility(View.VISIBLE);
        holder.addressText.setVisibility(View.GONE);

        // Listeners are set again on every bind so a recycled holder acts on the position it now
        // shows.
        bindItemClick(holder, position);

    }


    @Override
    public int getAdapterItemCount() {
        // A null list yields zero rows, so no bind is requested.
        return (customers != null) ? customers.size() : 0;
    }

    @Override
    public VisitedViewHolder getViewHolder(View view) {
        // Built with isItem false, so its view fields are never looked up and stay null.
        return new VisitedViewHolder(view, false);
    }


    private void bindItemClick(final VisitedViewHolder holder, final int position) {

        // Both listeners capture the bind-time position and fetch the customer from the list when
        // they fire.
        holder.recommendCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankCustomer bankCustomer = customers.get(position);
                if(listener != null){
                    // The listener runs before the flag is flipped, so it sees the customer's
                    // recommend value from before the tap.
                    listener.onRecommendClick(bankCustomer);
                }
                // Null or false becomes true, and true becomes false.
                bankCustomer.setRecommend(bankCustomer.getRecommend() == null || !bankCustomer.getRecommend());
                // Redraws every row, so this checkbox is rebound from the new flag rather than
                // left in its clicked state.
                notifyDataSetChanged();
            }
        });

        //跳转详情页
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity is taken from the list at tap time, so it carries any recommend
                // toggle made since the bind.
                BankCustomer bankCustomer = customers.get(position);
                Intent it = new Intent(context, BankCustomerDetailActivity.class);
                it.putExtra("bankCustomer", bankCustomer);
                context.startActivity(it);

            }
        });

    }

    /**
     * Replaces any earlier listener; null stops the callback but not the toggle.
     */
    public void setItemOperationListener(OnRecommendClickListener listener) {
        this.listener = listener;
    }

    public OnRecommendClickListener getItemOperationListener() {
        return listener;
    }

    /**
     * 设置点击事件
     */
    public interface OnRecommendClickListener {
        /**
         * Called with the tapped customer before its recommend flag is inverted.
         */
        void onRecommendClick(BankCustomer bankCustomer);
    }


    /**
     * Caches the row's child views so binding does not repeat findViewById.
     */
    public static class VisitedViewHolder extends RecyclerView.ViewHolder {

        private TextView legalRepresentativeText;
        private TextView dataSourceText;
        private TextView visitRecommendText;
        private TextView manageRemarksText;
        private TextView scoreText;
        private View itemLayout;
        private TextView typeTagText;
        private TextView aiRecommendView;
        private TextView phoneContactText;
        private TextView regStatusText;
        private TextView establishTimeText;
        private TextView blackText;
        private TextView wxRelationText;
        private TextView legalPersonLabel;
        private BGABadgeRelativeLayout badgeLayout;
        private CustomerLogoView logoView;
        private TextView nameText;
        private CheckBox recommendCheckBox;
        private View visitNeedLayout;
        private TextView loanAmountText;
        private TextView loanProductsText;
        private TextView registeredCapitalText;
        private TextView latestVisitLogText;
        private TextView industryAreaText;
        private TextView industryText;
        private TextView salesmanText;
        private TextView districtText;
        private TextView addressText;
        private View visitLogLayout;


        public VisitedViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // The lookups happen only for row holders; otherwise every field keeps its default
            // null.
            if (isItem) {
                this.visitNeedLayout = itemView.findViewById(R.id.ll_visit_need);
                this.legalRepresentativeText = (TextView) itemView.findViewById(R.id.tv_legal_representative);
                this.legalPersonLabel = (TextView) itemView.findViewById(R.id.tv_legal_person_txt);
                this.dataSourceText = (TextView) itemView.findViewById(R.id.tv_data_source);
                this.visitRecommendText = (TextView) itemView.findViewById(R.id.tv_visit_recommend);
                this.manageRemarksText = (TextView) itemView.findViewById(R.id.tv_manage_remarks);
                this.scoreText = (TextView) itemView.findViewById(R.id.tv_score);
                this.itemLayout = itemView.findViewById(R.id.ll_item);
                this.typeTagText = (TextView) itemView.findViewById(R.id.tv_customer_type_tag);
                this.aiRecommendView = (TextView) itemView.findViewById(R.id.tv_ai_recommend);
                this.phoneContactText = (TextView) itemView.findViewById(R.id.tv_has_phone);
                this.regStatusText = (TextView) itemView.findViewById(R.id.tv_reg_sate);
                this.establishTimeText = (TextView) itemView.findViewById(R.id.tv_establish_time);
                this.blackText = (TextView) itemView.findViewById(R.id.tv_black);
                this.wxRelationText = (TextView) itemView.findViewById(R.id.tv_has_wx);
                this.badgeLayout = (BGABadgeRelativeLayout) itemView.findViewById(R.id.rl);
                this.logoView = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);
                this.nameText = (TextView) itemView.findViewById(R.id.tv_customer_name);
                this.recommendCheckBox = (CheckBox) itemView.findViewById(R.id.cb_recommend);
                this.loanAmountText = (TextView) itemView.findViewById(R.id.tv_loan_require_amount);
                this.loanProductsText = (TextView) itemView.findViewById(R.id.tv_loan_products);
                this.registeredCapitalText = (TextView) itemView.findViewById(R.id.tv_registered_capital);
                this.latestVisitLogText = (TextView) itemView.findViewById(R.id.tv_visit_log_latest);
                this.industryAreaText = (TextView) itemView.findViewById(R.id.tv_industry_area);
                this.industryText = (TextView) itemView.findViewById(R.id.tv_industry);
                this.salesmanText = (TextView) itemView.findViewById(R.id.tv_bank_salesman);
                this.districtText = (TextView) itemView.findViewById(R.id.tv_item_district);
                this.addressText = (TextView) itemView.findViewById(R.id.tv_address);
                this.visitLogLayout = itemView.findViewById(R.id.ll_log);

            }
        }
    }
}
