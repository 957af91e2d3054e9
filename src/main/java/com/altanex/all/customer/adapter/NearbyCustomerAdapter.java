/*
 * Binds a list of bank customers into rows of a nearby-customers list, one row per entry, showing
 * logo, name, tags, status badges, company facts, address and a formatted distance.
 * onCreateViewHolder inflates the row layout and builds a holder that looks up each child view.
 * onBindViewHolder then reads the customer at the position and sets text, colour and visibility on
 * those views. Each branch sets both the shown and the hidden state, because holders are recycled
 * and would otherwise keep a previous customer's values. A tap on a row is passed by position to
 * the listener given to setItemOperationListener; with no listener set, taps do nothing.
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

/**
 * Rows come from the list given to the constructor, which is kept as the same reference. Changes
 * the caller makes to that list appear after the adapter is notified.
 */
public class NearbyCustomerAdapter extends BaseRecyclerAdapter<NearbyCustomerAdapter.NearbyCustomerViewHolder> {

    /**
     * Entries are changed in place during binding, since the manage remarks are rewritten, so the
     * caller's objects change too.
     */
    private List<BankCustomer> customers;
    private Context context;
    /**
     * Package-visible and may stay null; the click handler reads it on every tap, so it can be set
     * or replaced after rows are bound.
     */
    OnItemClickListener itemOperationListener;
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_gongsi_blue)
            .error(R.mipmap.icon_gongsi_blue)
            .fitCenter();

    public NearbyCustomerAdapter(Context context, List<BankCustomer> customers) {
        this.customers = customers;
        this.context = context;
    }

    /**
     * Computed once when the adapter is built, in the yyyy-MM-dd form the visiting-time remind is
     * compared against. An adapter kept past midnight still compares with the day it was created.
     * A remind value with a time part or any other format never matches.
     */
    private String today = DateUtils.formatDateFromLong(new Date(), "yyyy-MM-dd");
    @Override
    public void onBindViewHolder(NearbyCustomerViewHolder holder, int position, boolean isItem) {
        // Position must be within the customers list; there is no bounds check here.
        final BankCustomer customer = customers.get(position);
        CustomerLogoView.LogoModel logoModel = new CustomerLogoView.LogoModel(customer.getCustomeIcon2(), customer.getAbbreviation());
        holder.logoView.setData(logoModel);
        // A null or empty tag name hides the tag and also clears its text, so a recycled row keeps
        // nothing from an earlier customer.
        if (TextUtils.isEmpty(customer.getTypeTagName())) {
            holder.typeTagText.setText("");
            holder.typeTagText.setVisibility(View.GONE);
        } else {
            holder.typeTagText.setText(customer.getTypeTagName());
            holder.typeTagText.setVisibility(View.VISIBLE);
        }
        // Source 1 shows the self-built label. Source 0 sets the platform label text but keeps the
        // view hidden. Any other value, or null, hides it too, so only source 1 ends up visible.
        if (customer.getSource() != null) {
            if (1 == customer.getSource().intValue()) {
                holder.dataSourceText.setVisibility(View.VISIBLE);
                holder.dataSourceText.setText("自建数据");
            } else if (customer.getSource() == 0){
                holder.dataSourceText.setText("平台数据");
                holder.dataSourceText.setVisibility(View.GONE);
            } else {
                holder.dataSourceText.setVisibility(View.GONE);
            }
        } else {
            holder.dataSourceText.setVisibility(View.GONE);
        }
        holder.nameText.setText(customer.getName());
        // The isEmpty test runs first so a null remind never reaches equals. The visit label shows
        // only when the remind text is exactly today's formatted date.
        if (!TextUtils.isEmpty(customer.getVisitingTimeRemind()) && today.equals(customer.getVisitingTimeRemind())) {
            holder.visitRecommendText.setVisibility(View.VISIBLE);
        } else {
            holder.visitRecommendText.setVisibility(View.GONE);
        }
        // Every bind hides both the recommend checkbox and the AI recommend marker, so this list
        // offers no recommending.
        holder.recommendCheckBox.setVisibility(View.GONE);
        holder.aiRecommendView.setVisibility(View.GONE);
        // Boolean wrapper: null counts as false, and the null test must come before unboxing or a
        // NullPointerException follows. The black and Wx flags below use the same pattern.
        if (customer.getHasPhoneContact() != null && customer.getHasPhoneContact()) {
            holder.phoneContactText.setVisibility(View.VISIBLE);
        } else {
            holder.phoneContactText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customer.getRegStatus())) {
            holder.regStatusText.setText(customer.getRegStatus());
            holder.regStatusText.setVisibility(View.VISIBLE);
            // A status containing either the deregistered or the revoked word is drawn in red on a
            // red rounded background. Every other non-empty status uses the app colour on a blue
            // background.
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
        // A tax grade, when present, replaces the manage remarks
        if (!TextUtils.isEmpty(customer.getTaxGrade())) {
            // The rewrite goes into the shared entity, so it lasts. For example, a grade of A
            // becomes the remark A级, replacing any earlier remark, and every later bind or reader
            // of the list sees that value.
            customer.setManageRemarks(customer.getTaxGrade() + "级");
        }
        if (!TextUtils.isEmpty(customer.getManageRemarks())) {
            holder.manageRemarksText.setText(customer.getManageRemarks());
            // RemarkUtils decides the colour: a remark it accepts as normal is drawn blue, and any
            // other remark red.
            if (RemarkUtils.isNormalRemark(customer.getManageRemarks())) {
                holder.manageRemarksText.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.manageRemarksText.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            } else {
                holder.manageRemarksText.setTextColor(context.getResources().getColor(R.color.red));
                holder.manageRemarksText.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            }
            // Text and colour are set first, then the badge is hidden when the remark equals the
            // registration status, so the same words don't appear in two badges. The remark is
            // non-null here, so a null status simply compares unequal.
            if (customer.getManageRemarks().equals(customer.getRegStatus())) {
                holder.manageRemarksText.setVisibility(View.GONE);
            } else {
                holder.manageRemarksText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.manageRemarksText.setText("");
            holder.manageRemarksText.setVisibility(View.GONE);
        }
        // Only a positive score is shown; zero or a negative score clears and hides the badge.
        // Appending an empty string turns the number into text, so 87 shows as 87.
        if (customer.getScore() > 0) {
            holder.scoreText.setText(customer.getScore() + "");
            holder.scoreText.setVisibility(View.VISIBLE);
        } else {
            holder.scoreText.setText("");
            holder.scoreText.setVisibility(View.GONE);
        }
        if (customer.getBlack() != null && customer.getBlack()) {
            holder.blackText.setVisibility(View.VISIBLE);
        } else {
            holder.blackText.setVisibility(View.GONE);
        }
        if (customer.getRelationWx() != null && customer.getRelationWx()) {
            holder.wxText.setVisibility(View.VISIBLE);
        } else {
            holder.wxText.setVisibility(View.GONE);
        }
        // NumberUtils.getWanMoney turns the registered capital into the displayed text; its exact
        // output comes from that helper.
        holder.registeredCapitalText.setText(NumberUtils.getWanMoney(customer.getRegisteredCapital()));
        holder.establishTimeText.setText(customer.getEstablishTime());
        // A null or empty customer type is replaced by an empty string rather than handing null to
        // setText.
        holder.customerTypeText.setText(TextUtils.isEmpty(customer.getCustomerType()) ? "" : customer.getCustomerType());
        holder.businessScopeText.setText("经营范围：" + (TextUtils.isEmpty(customer.getBusinessScope()) ? "" : customer.getBusinessScope()));
        holder.industryAreaText.setText(customer.getIndustryArea());
        holder.industryText.setText(customer.getIndustry());
        holder.salesmanText.setText(customer.getBankSalesman());
        holder.districtText.setText(customer.getDistrictName());

        // The scope text is filled above, but this list keeps the scope view hidden. The address
        // line is shown instead, keeping its prefix even when the address is empty.
        holder.businessScopeText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(customer.getAddress())) {
            holder.addressText.setText("经营地址：" + customer.getAddress());
        } else {
            holder.addressText.setText("经营地址：");
        }

        // The distance text comes from NumberUtils.distance applied to the customer's distance
        // value.
        String distance = NumberUtils.distance(customer.getDistance());
        holder.distanceText.setText(distance);
        holder.addressText.setVisibility(View.VISIBLE);
        // Listeners are attached again on every bind, so a tap reports the position of this bind.
        bindClickListener(holder, position);
    }

    @Override
    public NearbyCustomerViewHolder getViewHolder(View view) {
        // A holder built with isItem false looks up no child views, leaving every view field null.
        // onBindViewHolder expects holders made by onCreateViewHolder.
        return new NearbyCustomerViewHolder(view, false);
    }

    @Override
    public NearbyCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The row is inflated against the parent for layout parameters but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_item_nearby, parent, false);
        return new NearbyCustomerViewHolder(view, true);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows instead of failing.
        return customers != null ? customers.size() : 0;
    }

    /**
     * Keeps references to the row's child views so binding does not search the view tree each
     * time. The fields are filled only when isItem is true.
     */
    public static class NearbyCustomerViewHolder extends RecyclerView.ViewHolder {

        private View footerView, itemLayout, aiRecommendView;
        private CustomerLogoView logoView;
        private BGABadgeTextView nameText;
        private TextView typeTagText, scoreText, phoneContactText, blackText, wxText, regStatusText, registeredCapitalText;
        private TextView establishTimeText, businessScopeText, industryAreaText, customerTypeText;
        private TextView industryText, salesmanText, districtText, manageRemarksText, distanceText, addressText;
        private CheckBox recommendCheckBox;
        private TextView visitRecommendText;
        private TextView dataSourceText;
        public NearbyCustomerViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                this.dataSourceText = itemView.findViewById(R.id.tv_data_source);
                this.footerView = itemView.findViewById(R.id.v_footer);
                this.visitRecommendText = itemView.findViewById(R.id.tv_visit_recommend);
                this.manageRemarksText = itemView.findViewById(R.id.tv_manage_remarks);
                this.itemLayout = itemView.findViewById(R.id.ll_item);
                this.regStatusText = (TextView) itemView.findViewById(R.id.tv_reg_sate);
                this.logoView = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);
                this.nameText = (BGABadgeTextView) itemView.findViewById(R.id.tv_customer_name);
                this.typeTagText = (TextView) itemView.findViewById(R.id.tv_customer_type_tag);
                this.recommendCheckBox = (CheckBox) itemView.findViewById(R.id.cb_recommend);
                this.aiRecommendView = itemView.findViewById(R.id.tv_ai_recommend);
                this.phoneContactText = (TextView) itemView.findViewById(R.id.tv_has_phone);
                this.blackText = (TextView) itemView.findViewById(R.id.tv_black);
                this.wxText = (TextView) itemView.findViewById(R.id.tv_has_wx);
                this.registeredCapitalText = (TextView) itemView.findViewById(R.id.tv_registered_capital);
                this.establishTimeText = (TextView) itemView.findViewById(R.id.tv_establish_time);
                this.customerTypeText = (TextView) itemView.findViewById(R.id.tv_customer_type);
                this.scoreText = (TextView) itemView.findViewById(R.id.tv_score);
                this.businessScopeText = (TextView) itemView.findViewById(R.id.tv_business_scope);
                this.industryAreaText = (TextView) itemView.findViewById(R.id.tv_industry_area);
                this.industryText = (TextView) itemView.findViewById(R.id.tv_industry);
                this.salesmanText = (TextView) itemView.findViewById(R.id.tv_bank_salesman);
                this.districtText = (TextView) itemView.findViewById(R.id.tv_item_district);
                this.distanceText = (TextView) itemView.findViewById(R.id.tv_distance);
                this.addressText = (TextView) itemView.findViewById(R.id.tv_address);
            }
        }
    }

    /**
     * The anonymous listener captures the position from this bind. If rows shift without a rebind,
     * the reported position is still the one from the last bind.
     */
    private void bindClickListener(final NearbyCustomerViewHolder holder, final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationListener != null) {
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Callback for a row tap. It receives the adapter position captured at bind time, not the
     * customer object.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    /**
     * Can be called at any time, including with null to stop delivering taps, because each click
     * reads the field afresh.
     */
    public void setItemOperationListener(OnItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

}
