/*
 * Binds a list of bank customers into rows of a needs-visit list, each with a recommend checkbox
 * and a tap that opens the customer's detail screen. onCreateViewHolder inflates the row and looks
 * up its child views. onBindViewHolder reads the customer at the position and sets text, colour,
 * badges and visibility, covering both branches of each view because holders are recycled. Ticking
 * the checkbox first notifies the OnRecommendClickListener, then flips the customer's recommend
 * flag in the shared list and redraws all rows so the checkbox follows the model. Tapping the row
 * body starts BankCustomerDetailActivity with the customer as an intent extra.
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
import com.altanex.all.widget.badgeview.BGABadgeTextView;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.utils.DateUtils;
import com.altanex.utils.NumberUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.Date;
import java.util.List;

/**
 * Keeps the customers list passed in as the same reference and changes entries in place: both the
 * tax-grade rewrite and the recommend toggle write to the caller's objects.
 */
public class NeedVisitCustomerAdapter extends BaseRecyclerAdapter<NeedVisitCustomerAdapter.NeedVisitCustomerViewHolder> {

    private List<BankCustomer> customers;
    private Context context;
    /**
     * May stay null. A checkbox click then still flips the recommend flag, but nobody is notified.
     */
    OnRecommendClickListener itemOperationListener;
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_gongsi_blue)
            .error(R.mipmap.icon_gongsi_blue)
            .fitCenter();

    public NeedVisitCustomerAdapter(Context context, List<BankCustomer> customers) {
        this.customers = customers;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows instead of failing.
        return customers != null ? customers.size() : 0;
    }

    /**
     * Formatted once when the adapter is built. A remind value must be the same yyyy-MM-dd text to
     * match, and an adapter kept past midnight still compares with the day it was created.
     */
    private String today = DateUtils.formatDateFromLong(new Date(), "yyyy-MM-dd");

    @Override
    public void onBindViewHolder(NeedVisitCustomerViewHolder holder, int position, boolean isItem) {
        // Position must be within the customers list; there is no bounds check here.
        final BankCustomer customer = customers.get(position);
        CustomerLogoView.LogoModel logoModel = new CustomerLogoView.LogoModel(customer.getCustomeIcon2(), customer.getAbbreviation());
        holder.logoView.setData(logoModel);
        if (!TextUtils.isEmpty(customer.getTypeTagName())) {
            holder.typeTagText.setText(customer.getTypeTagName());
            holder.typeTagText.setVisibility(View.VISIBLE);
        } else {
            holder.typeTagText.setText("");
            holder.typeTagText.setVisibility(View.GONE);
        }
        holder.nameText.setText(customer.getName());
        // A remind equal to today puts a dot badge on the name rather than showing a separate
        // label. Any other value, including null or empty, removes the badge so a recycled row
        // does not keep it.
        if (!TextUtils.isEmpty(customer.getVisitingTimeRemind()) && today.equals(customer.getVisitingTimeRemind())) {
            holder.nameText.showCirclePointBadge();
        } else {
            holder.nameText.hiddenBadge();
        }
        holder.aiRecommendView.setVisibility(View.GONE);
        // The checked state is set from the model on every bind. After a toggle,
        // notifyDataSetChanged runs this again, and it overrides the checkbox's own toggled state.
        // A null recommend shows as unchecked.
        holder.recommendCheckBox.setVisibility(View.VISIBLE);
        if (customer.getRecommend() != null && customer.getRecommend()) {
            holder.recommendCheckBox.setChecked(true);
        } else {
            holder.recommendCheckBox.setChecked(false);
        }
        // The separate visit label and the AI marker are hidden here, because the name badge
        // carries the visit reminder.
        holder.visitRecommendText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(customer.getRegStatus())) {
            holder.regStatusText.setText(customer.getRegStatus());
            holder.regStatusText.setVisibility(View.VISIBLE);
            // A status containing either the deregistered or the revoked word is drawn in red on a
            // red background. Any other non-empty status uses the app colour on blue.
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
            // The rewrite goes into the shared entity and lasts. For example, a grade of B becomes
            // the remark B级, replacing any earlier remark on every later bind and for every other
            // reader of the list.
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
            // A remark equal to the registration status is hidden so the same words don't show
            // twice. The remark is non-null here, so a null status just compares unequal.
            if (customer.getManageRemarks().equals(customer.getRegStatus())) {
                holder.manageRemarksText.setVisibility(View.GONE);
            } else {
                holder.manageRemarksText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.manageRemarksText.setText("");
            holder.manageRemarksText.setVisibility(View.GONE);
        }
        // Only a positive score is shown; zero or below clears and hides the badge.
        if (customer.getScore() > 0) {
            holder.scoreText.setText(customer.getScore() + "");
            holder.scoreText.setVisibility(View.VISIBLE);
        } else {
            holder.scoreText.setText("");
            holder.scoreText.setVisibility(View.GONE);
        }
        // Boolean wrapper: null counts as false, and the null test must come before unboxing. The
        // black and Wx flags below use the same pattern.
        if (customer.getHasPhoneContact() != null && customer.getHasPhoneContact()) {
            holder.phoneContactText.setVisibility(View.VISIBLE);
        } else {
            holder.phoneContactText.setVisibility(View.GONE);
        }
        // NumberUtils.getWanMoney produces the displayed capital text.
        holder.registeredCapitalText.setText(NumberUtils.getWanMoney(customer.getRegisteredCapital()));
        holder.establishTimeText.setText(customer.getEstablishTime());
        holder.businessScopeText.setText("经营范围：" + (TextUtils.isEmpty(customer.getBusinessScope()) ? "" : customer.getBusinessScope()));
        // Cleared when empty so a recycled row does not show a previous customer's representative.
        if(!TextUtils.isEmpty(customer.getLegalRepresentative())){
            holder.legalRepresentativeText.setText(customer.getLegalRepresentative());
        }else{
            holder.legalRepresentativeText.setText("");
        }
        // A customer with no type is treated like any type other than 1. Type 1 is
        // labelled as the legal representative; every other type is labelled as the operator.
        if (customer.getType() == null || customer.getType().intValue() != 1) {
            holder.legalPersonText.setText("经营者");
        } else {
            holder.legalPersonText.setText("法人代表");
        }
        holder.industryAreaText.setText(customer.getIndustryArea());
        holder.industryText.setText(customer.getIndustry());
        holder.salesmanText.setText(customer.getBankSalesman());
        holder.districtText.setText(customer.getDistrictName());
        // Source 1 shows the self-built label. Source 0 sets the platform text but keeps it
        // hidden, and null or any other value hides it too, so only source 1 ends up visible.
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
        // This list shows the business scope line and hides the address line.
        holder.businessScopeText.setVisibility(View.VISIBLE);
        holder.addressText.setVisibility(View.GONE);
        // Listeners are attached again on every bind, so they use this bind's position.
        bindClickListeners(holder, position);
    }

    @Override
    public NeedVisitCustomerViewHolder getViewHolder(View view) {
        // A holder built with isItem false looks up no child views, leaving every view field null.
        // Binding expects holders from onCreateViewHolder.
        return new NeedVisitCustomerViewHolder(view, false);
    }

    @Override
    public NeedVisitCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated against the parent for layout parameters but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_item_need_visit_v2, parent, false);
        return new NeedVisitCustomerViewHolder(view, true);
    }

    /**
     * Keeps references to the row's child views so binding does not search the view tree each
     * time. The fields are filled only when isItem is true.
     */
    public static class NeedVisitCustomerViewHolder extends RecyclerView.ViewHolder {

        private View footerView, itemLayout, aiRecommendView;
        private CustomerLogoView logoView;
        private BGABadgeTextView nameText;
        private TextView typeTagText, scoreText, phoneContactText, manageRemarksText, visitRecommendText, regStatusText;
        private TextView blackText, wxText, registeredCapitalText, establishTimeText, businessScopeText, industryAreaText;
        private TextView industryText, salesmanText, districtText, addressText;
        private TextView dataSourceText;
        private CheckBox recommendCheckBox;
        private TextView legalRepresentativeText, legalPersonText;

        public NeedVisitCustomerViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                this.dataSourceText = itemView.findViewById(R.id.tv_data_source);
                this.footerView = itemView.findViewById(R.id.v_footer);
                this.visitRecommendText = itemView.findViewById(R.id.tv_visit_recommend);
                this.manageRemarksText = itemView.findViewById(R.id.tv_manage_remarks);
                this.itemLayout = itemView.findViewById(R.id.ll_item);
                this.typeTagText = (TextView) itemView.findViewById(R.id.tv_customer_type_tag);
                this.phoneContactText = (TextView) itemView.findViewById(R.id.tv_has_phone);
                this.blackText = (TextView) itemView.findViewById(R.id.tv_black);
                this.wxText = (TextView) itemView.findViewById(R.id.tv_has_wx);
                this.regStatusText = (TextView) itemView.findViewById(R.id.tv_reg_sate);
                this.aiRecommendView = itemView.findViewById(R.id.tv_ai_recommend);
                this.legalRepresentativeText = (TextView) itemView.findViewById(R.id.tv_legal_representative);
                this.legalPersonText = (TextView) itemView.findViewById(R.id.tv_legal_person_txt);
                this.logoView = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);
                this.nameText = (BGABadgeTextView) itemView.findViewById(R.id.tv_customer_name);
                this.recommendCheckBox = (CheckBox) itemView.findViewById(R.id.cb_recommend);
                this.scoreText = (TextView) itemView.findViewById(R.id.tv_score);
                this.registeredCapitalText = (TextView) itemView.findViewById(R.id.tv_registered_capital);
                this.establishTimeText = (TextView) itemView.findViewById(R.id.tv_establish_time);
                this.businessScopeText = (TextView) itemView.findViewById(R.id.tv_business_scope);
                this.industryAreaText = (TextView) itemView.findViewById(R.id.tv_industry_area);
                this.industryText = (TextView) itemView.findViewById(R.id.tv_industry);
                this.salesmanText = (TextView) itemView.findViewById(R.id.tv_bank_salesman);
                this.districtText = (TextView) itemView.findViewById(R.id.tv_item_district);
                this.addressText = (TextView) itemView.findViewById(R.id.tv_address);
            }
        }
    }

    /**
     * Both listeners capture the bound position and look up the customer at click time, so they
     * act on whatever entry sits at that index when tapped.
     */
    private void bindClickListeners(final NeedVisitCustomerViewHolder holder, final int position) {
        holder.recommendCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BankCustomer customer = customers.get(position);
                // The listener runs before the flag changes, so it sees the recommend value as it
                // was before this click.
                if (itemOperationListener != null) {
                    itemOperationListener.onRecommendClick(customer);
                }
                // Null counts as not recommended. A null flag becomes true, true becomes false,
                // and false becomes true.
                if (customer.getRecommend() == null) {
                    customer.setRecommend(true);
                } else {
                    customer.setRecommend(!customer.getRecommend());
                }
                // Rebinds every row, so this checkbox is redrawn from the updated flag.
                notifyDataSetChanged();
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankCustomer customer = customers.get(position);
                Intent intent = new Intent(context, BankCustomerDetailActivity.class);
                // Sent under the key bankCustomer, which the detail screen has to read with the
                // same key. Passing an object to putExtra needs BankCustomer to be Serializable or
                // Parcelable.
                intent.putExtra("bankCustomer", customer);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Receives the customer object itself, before its recommend flag is flipped.
     */
    public interface OnRecommendClickListener {
        void onRecommendClick(BankCustomer customer);
    }

    public OnRecommendClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    /**
     * Can be replaced or set to null at any time, because each checkbox click reads the field
     * afresh.
     */
    public void setItemOperationListener(OnRecommendClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

}
