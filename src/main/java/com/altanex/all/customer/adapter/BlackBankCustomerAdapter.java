/*
 * Shows BankCustomer records as cards in a RecyclerView, with the same logo, status tags and
 * contact flags as the other customer list. In place of amounts it shows company details:
 * registered capital, founding time, the reason from getBlackReason and the business scope.
 * onCreateViewHolder inflates a card and caches its views in a BlackViewHolder. onBindViewHolder
 * fills that holder from the customer at the given position and calls bindClickListeners, so a tap
 * on the card opens BankCustomerDetailActivity with that customer. A non-empty tax grade
 * overwrites the customer's manage remark in the list during binding.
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

import com.app.all.R;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.utils.RemarkUtils;
import com.altanex.all.widget.badgeview.BGABadgeTextView;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.utils.DateUtils;
import com.altanex.utils.NumberUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.Date;
import java.util.List;

public class BlackBankCustomerAdapter extends BaseRecyclerAdapter<BlackBankCustomerAdapter.BlackViewHolder> {
    @Override
    public int getAdapterItemCount() {
        // A null list yields zero rows instead of failing.
        if (customers != null) {
            return customers.size();
        }
        return 0;
    }

    public BlackBankCustomerAdapter(Context con, List<BankCustomer> customers) {
        this.customers = customers;
        this.context = con;
        // Today's date as yyyy-MM-dd, fixed when the adapter is built.
        todayDate = DateUtils.formatDateFromLong(new Date(), "yyyy-MM-dd");
    }

    private List<BankCustomer> customers;
    private Context context;
    private String todayDate;

    public OnItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    /**
     * Package-private and may be null; stored and returned by the setter and getter.
     */
    OnItemClickListener itemOperationListener;

    @Override
    public void onBindViewHolder(final BlackViewHolder holder, final int position, boolean isScrolling) {
        BankCustomer customer = customers.get(position);
        CustomerLogoView.LogoModel logoModel = new CustomerLogoView.LogoModel(customer.getCustomeIcon2(), customer.getAbbreviation());
        holder.logo.setData(logoModel);
        // Every view gets its text or visibility on each path because holders are recycled;
        // without this a card would keep the previous customer's tags.
        if (TextUtils.isEmpty(customer.getTypeTagName())) {
            holder.typeTag.setText("");
            holder.typeTag.setVisibility(View.GONE);
        } else {
            holder.typeTag.setText(customer.getTypeTagName());
            holder.typeTag.setVisibility(View.VISIBLE);
        }
        holder.name.setText(customer.getName());
        // This list never shows the AI tag or the recommend checkbox, and bindClickListeners
        // attaches no checkbox handler.
        holder.aiRecommend.setVisibility(View.GONE);
        holder.recommendCheckBox.setVisibility(View.GONE);
        // Both branches hide the visit reminder tag, so it stays hidden whatever the reminder
        // holds.
        if (!TextUtils.isEmpty(customer.getVisitingTimeRemind()) && todayDate.equals(customer.getVisitingTimeRemind())) {
            holder.visitRecommend.setVisibility(View.GONE);
        } else {
            holder.visitRecommend.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customer.getRegStatus())) {
            holder.regStatus.setText(customer.getRegStatus());
            holder.regStatus.setVisibility(View.VISIBLE);
            // A registration status containing either of these two words is drawn in red; any
            // other non-empty status is blue.
            if (customer.getRegStatus().contains("注销") || customer.getRegStatus().contains("吊销")) {
                holder.regStatus.setTextColor(context.getResources().getColor(R.color.red));
                holder.regStatus.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            } else {
                holder.regStatus.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.regStatus.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            }
        } else {
            holder.regStatus.setVisibility(View.GONE);
        }

        // Writes the grade followed by 级 into the entity's manage remark, so the remark tag shows
        // the grade and the customer later passed to the detail screen carries it.
        if(!TextUtils.isEmpty(customer.getTaxGrade())){
            customer.setManageRemarks(customer.getTaxGrade()+"级");
        }

        if (!TextUtils.isEmpty(customer.getManageRemarks())) {
            holder.manageRemarks.setText(customer.getManageRemarks());
            // RemarkUtils decides the colour: a positive remark is blue, anything else red.
            if (RemarkUtils.isPositiveRemark(customer.getManageRemarks())) {
                holder.manageRemarks.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.manageRemarks.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            } else {
                holder.manageRemarks.setTextColor(context.getResources().getColor(R.color.red));
                holder.manageRemarks.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            }

            // Hidden when it repeats the registration status; equals returns false for a null
            // status, which keeps the tag visible.
            if (customer.getManageRemarks().equals(customer.getRegStatus())) {
                holder.manageRemarks.setVisibility(View.GONE);
            } else {
                holder.manageRemarks.setVisibility(View.VISIBLE);
            }
        } else {
            holder.manageRemarks.setText("");
            holder.manageRemarks.setVisibility(View.GONE);
        }
        // Only a positive score is shown; zero or a negative value hides the tag.
        if (customer.getScore() > 0) {
            holder.score.setText(customer.getScore() + "");
            holder.score.setVisibility(View.VISIBLE);
        } else {
            holder.score.setText("");
            holder.score.setVisibility(View.GONE);
        }

        // Only source 1 shows its label; 0, any other value and null leave the tag hidden.
        if (customer.getSource() != null) {
            if (1 == customer.getSource()) {
                holder.dataSource.setVisibility(View.VISIBLE);
                holder.dataSource.setText("自建数据");
            } else if (customer.getSource() == 0) {
                holder.dataSource.setText("平台数据");
                holder.dataSource.setVisibility(View.GONE);
            } else {
                holder.dataSource.setVisibility(View.GONE);
            }
        } else {
            holder.dataSource.setVisibility(View.GONE);
        }

        if (customer.getHasPhoneContact() != null && customer.getHasPhoneContact()) {
            holder.hasPhone.setVisibility(View.VISIBLE);
        } else {
            holder.hasPhone.setVisibility(View.GONE);
        }
        if (customer.getBlack() != null && customer.getBlack()) {
            holder.black.setVisibility(View.VISIBLE);
        } else {
            holder.black.setVisibility(View.GONE);
        }
        if (customer.getRelationWx() != null && customer.getRelationWx()) {
            holder.hasWx.setVisibility(View.VISIBLE);
        } else {
            holder.hasWx.setVisibility(View.GONE);
        }

        // Registered capital is formatted by NumberUtils.getWanMoney. A missing reason shows as
        // empty, and the business scope always carries its 经营范围： label, even when the scope itself
        // is empty.
        holder.registeredCapital.setText(NumberUtils.getWanMoney(customer.getRegisteredCapital()));
        holder.establishTime.setText(customer.getEstablishTime());
        holder.recycledReason.setText(TextUtils.isEmpty(customer.getBlackReason()) ? "" : customer.getBlackReason());
        holder.businessScope.setText("经营范围：" + (TextUtils.isEmpty(customer.getBusinessScope()) ? "" : customer.getBusinessScope()));

        holder.industryArea.setText(customer.getIndustryArea());
        holder.industry.setText(customer.getIndustry());
        holder.bankSalesman.setText(customer.getBankSalesman());
        holder.district.setText(customer.getDistrictName());
        // Business scope is shown on every card and address hidden; address is looked up but never
        // given text.
        holder.businessScope.setVisibility(View.VISIBLE);
        holder.address.setVisibility(View.GONE);
        // Handlers are reattached on each bind, so a recycled holder opens the customer it was
        // last bound to.
        bindClickListeners(holder, position);
    }

    @Override
    public BlackViewHolder getViewHolder(View view) {
        // Builds a holder without looking up any child views, so every view field stays null;
        // onBindViewHolder dereferences them and works only with holders from onCreateViewHolder.
        return new BlackViewHolder(view, false);
    }

    @Override
    public BlackViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated against parent without attaching, so the parent's layout params apply while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_item_black_v2, parent, false);
        return new BlackViewHolder(view, true);
    }

    /**
     * Caches the card's child views so binding does not search the layout each time; the fields
     * are filled only when isItem is true.
     */
    public static class BlackViewHolder extends RecyclerView.ViewHolder {

        private TextView regStatus;//工商状态
        private TextView manageRemarks;//经营状态
        private TextView score;//分数
        private TextView dataSource;//数据源
        private TextView visitRecommend;//复访提醒
        private TextView black;//黑名单
        private TextView hasWx;//微信已加
        private View itemLayout;
        private CustomerLogoView logo;
        private TextView typeTag;
        private BGABadgeTextView name;
        private TextView aiRecommend;
        private CheckBox recommendCheckBox;
        private TextView hasPhone;//客户电话

        private TextView registeredCapital;      // 注册资本
        private TextView establishTime;      // 成立时间
        private TextView recycledReason;
        private TextView businessScope;      // 经营范围
        private TextView address;
        private TextView industryArea;
        private TextView industry;
        private TextView bankSalesman;
        private TextView district;

        public BlackViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                dataSource = (TextView) itemView.findViewById(R.id.tv_data_source);
                visitRecommend = itemView.findViewById(R.id.tv_visit_recommend);
                score = (TextView) itemView.findViewById(R.id.tv_score);
                manageRemarks = (TextView) itemView.findViewById(R.id.tv_manage_remarks);
                itemLayout = (View) itemView.findViewById(R.id.ll_item);
                typeTag = (TextView) itemView.findViewById(R.id.tv_customer_type_tag);
                regStatus = (TextView) itemView.findViewById(R.id.tv_reg_sate);
                logo = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);
                name = (BGABadgeTextView) itemView.findViewById(R.id.tv_customer_name);
                aiRecommend = (TextView) itemView.findViewById(R.id.tv_ai_recommend);
                recommendCheckBox = (CheckBox) itemView.findViewById(R.id.cb_recommend);
                hasPhone = (TextView) itemView.findViewById(R.id.tv_has_phone);
                black = (TextView) itemView.findViewById(R.id.tv_black);
                hasWx = (TextView) itemView.findViewById(R.id.tv_has_wx);
                registeredCapital = itemView.findViewById(R.id.tv_registered_capital);
                establishTime = itemView.findViewById(R.id.tv_establish_time);
                recycledReason = itemView.findViewById(R.id.tv_recycled_reason);
                businessScope = itemView.findViewById(R.id.tv_business_scope);
                industryArea = itemView.findViewById(R.id.tv_industry_area);
                industry = itemView.findViewById(R.id.tv_industry);
                bankSalesman = itemView.findViewById(R.id.tv_bank_salesman);
                district = (TextView) itemView.findViewById(R.id.tv_item_district);
                address = (TextView) itemView.findViewById(R.id.tv_address);
            }
        }
    }

    private void bindClickListeners(final BlackViewHolder holder, final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole customer goes into the Intent under the key bankCustomer and is
                // started from the Context given to the constructor.
                BankCustomer customer = customers.get(position);
                Intent gotoDetailIntent = new Intent(context, BankCustomerDetailActivity.class);
                gotoDetailIntent.putExtra("bankCustomer", customer);
                context.startActivity(gotoDetailIntent);
            }
        });

    }


    /**
     * Takes a row position; setItemOperationListener stores an implementation and
     * getItemOperationListener returns it.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemOperationListener(OnItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

}
