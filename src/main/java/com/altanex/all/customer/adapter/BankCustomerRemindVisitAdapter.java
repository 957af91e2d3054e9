/*
 * Binds bank customers due for a visit into RecyclerView rows, with the same status and flag
 * labels as the recycled list. Each row also has a recommend checkbox, and the name gets a dot
 * badge when the visit reminder date is today. The base adapter inflates a row in
 * onCreateViewHolder and fills it in onBindViewHolder, which ends by binding two click handlers.
 * Tapping the checkbox notifies the OnRecommendListener, flips the customer's recommend flag in
 * the shared list and redraws all rows. Tapping the row opens the detail screen for that customer.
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

public class BankCustomerRemindVisitAdapter extends BaseRecyclerAdapter<BankCustomerRemindVisitAdapter.BankCustomerRemindVisitViewHolder> {
    /**
     * Held by reference, so recommend flags flipped here, and remarks overwritten from the tax
     * grade, are seen by whoever owns the list; a null list gives zero rows.
     */
    private List<BankCustomer> customers;
    private Context context;
    /**
     * Fixed at construction as yyyy-MM-dd text and compared with each customer's reminder date
     * string; it does not move past midnight while the adapter lives.
     */
    private String today;
    /**
     * Glide request options that use the company icon as both placeholder and error image, with
     * fitCenter scaling.
     */
    private RequestOptions imageOptions;
    /**
     * Receives checkbox taps; when it is null, a tap only flips the flag and redraws.
     */
    OnRecommendListener recommendListener;

    public BankCustomerRemindVisitAdapter(Context context, List<BankCustomer> customers) {
        this.customers = customers;
        this.context = context;
        imageOptions = new RequestOptions().placeholder(R.mipmap.icon_gongsi_blue)
                .error(R.mipmap.icon_gongsi_blue).fitCenter();

        today = DateUtils.formatDateFromLong(new Date(), "yyyy-MM-dd");
    }

    @Override
    public int getAdapterItemCount() {
        return customers != null ? customers.size() : 0;
    }

    /**
     * Returns the recommend listener stored by setRecommendListener.
     */
    public OnRecommendListener getItemOperationListener() {
        return recommendListener;
    }

    /**
     * Fills one row from the customer at position. Every view is set on each path because rows are
     * recycled and would otherwise keep an earlier customer's state.
     */
    @Override
    public void onBindViewHolder(BankCustomerRemindVisitViewHolder holder, final int position, boolean isItem) {

        final BankCustomer customer = customers.get(position);

        holder.logoView.setData(new CustomerLogoView.LogoModel(customer.getCustomeIcon2(), customer.getAbbreviation()));

        if(TextUtils.isEmpty(customer.getTypeTagName())) {
            holder.customerTypeTag.setText("");
            holder.customerTypeTag.setVisibility(View.GONE);
        } else {
            holder.customerTypeTag.setText(customer.getTypeTagName());
            holder.customerTypeTag.setVisibility(View.VISIBLE);

        }
        holder.nameBadge.setText(customer.getName());

        // A reminder date whose text equals the construction-day string shows the dot badge; any
        // other date, or none, hides it so that a recycled row loses an old dot.
        if(!TextUtils.isEmpty(customer.getVisitingTimeRemind()) && today.equals(customer.getVisitingTimeRemind())) {
            holder.nameBadge.showCirclePointBadge();
        } else {
            holder.nameBadge.hiddenBadge();
        }
        // A null AI-recommend flag counts as false. AI-recommended customers show the label
        // instead of the checkbox; the others show the checkbox, checked only when their recommend
        // flag is true, so it follows the model after recycling.
        if(customer.getAiRecommend()!=null&&customer.getAiRecommend()) {
            holder.recommendCheckBox.setVisibility(View.GONE);
            holder.aiRecommend.setVisibility(View.VISIBLE);
        } else {
            holder.aiRecommend.setVisibility(View.GONE);
            holder.recommendCheckBox.setVisibility(View.VISIBLE);
            if(customer.getRecommend() != null && customer.getRecommend()) {
                holder.recommendCheckBox.setChecked(true);
            } else {
                holder.recommendCheckBox.setChecked(false);
            }
        }
        // Hidden on every bind in this list.
        holder.visitRecommend.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(customer.getRegStatus())) {
            holder.regStatus.setText(customer.getRegStatus());
            holder.regStatus.setVisibility(View.VISIBLE);
            // A status containing 注销 (deregistered) or 吊销 (revoked) is red on a red background;
            // any other non-empty status is blue.
            if(customer.getRegStatus().contains("注销") ||  customer.getRegStatus().contains("吊销")){
                holder.regStatus.setTextColor(context.getResources().getColor(R.color.red));
                holder.regStatus.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            }else{
                holder.regStatus.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.regStatus.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            }
        } else {
            holder.regStatus.setVisibility(View.GONE);
        }

        // A non-empty tax grade replaces the customer's manage remarks with the grade plus 级,
        // changing the shared model; grade B becomes B级.
        if(!TextUtils.isEmpty(customer.getTaxGrade())) {
            customer.setManageRemarks(customer.getTaxGrade() + "级");
        }

        if(!TextUtils.isEmpty(customer.getManageRemarks())) {
            holder.manageRemarks.setText(customer.getManageRemarks());
            // RemarkUtils.isNormal true gives the blue style; false gives the red one.
            if(RemarkUtils.isNormal(customer.getManageRemarks())){
                holder.manageRemarks.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.manageRemarks.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            }else{
                holder.manageRemarks.setTextColor(context.getResources().getColor(R.color.red));
                holder.manageRemarks.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            }
            // Hidden when it equals the registration status text, so the same label is not shown
            // twice; a null status never matches.
            if(customer.getManageRemarks().equals(customer.getRegStatus())) {
                holder.manageRemarks.setVisibility(View.GONE);
            } else {
                holder.manageRemarks.setVisibility(View.VISIBLE);
            }
        } else {
            holder.manageRemarks.setText("");
            holder.manageRemarks.setVisibility(View.GONE);
        }

        // Only a score above zero is shown; zero or below clears the view and hides it.
        if (customer.getScore()>0) {
            holder.score.setText(customer.getScore() + "");
            holder.score.setVisibility(View.VISIBLE);
        }else {
            holder.score.setText("");
            holder.score.setVisibility(View.GONE);
        }

        // A null phone-contact flag is treated as false and hides the marker.
        if (customer.getHasPhoneContact()!=null&&customer.getHasPhoneContact()) {
            holder.hasPhone.setVisibility(View.VISIBLE);
        }else {
            holder.hasPhone.setVisibility(View.GONE);
        }

        holder.registeredCapital.setText(NumberUtils.getWanMoney(customer.getRegisteredCapital()));
        // In this list the establish-time view shows the visit reminder date.
        holder.establishTime.setText(customer.getVisitingTimeRemind());

        String businessScopeStr = "经营范围：" + (TextUtils.isEmpty(customer.getBusinessScope()) ? "" : customer.getBusinessScope());
        holder.businessScope.setText(businessScopeStr);

        // An empty or null legal representative is shown as empty text.
        holder.legalRepresentative.setText(!TextUtils.isEmpty(customer.getLegalRepresentative()) ? customer.getLegalRepresentative() : "");
        // Type 1 is labelled legal representative and every other type, or none, is labelled
        // operator.
        if (customer.getType() == null || customer.getType().intValue() != 1) {
            holder.legalPersonTxt.setText("经营者");
        } else {
            holder.legalPersonTxt.setText("法人代表");
        }
        holder.industryArea.setText(customer.getIndustryArea());
        holder.industry.setText(customer.getIndustry());
        holder.bankSalesman.setText(customer.getBankSalesman());
        holder.districtName.setText(customer.getDistrictName());

        // Only source 1 shows the 自建数据 (self-built data) label; source 0 sets the 平台数据 (platform
        // data) text yet hides the view, and other values or null also hide it.
        if(customer.getSource() !=null){
            if(1==customer.getSource()){
                holder.dataSource.setVisibility(View.VISIBLE);
                holder.dataSource.setText("自建数据");
            }else if(customer.getSource() ==0){
                holder.dataSource.setText("平台数据");
                holder.dataSource.setVisibility(View.GONE);
            }else {
                holder.dataSource.setVisibility(View.GONE);
            }
        }else {
            holder.dataSource.setVisibility(View.GONE);
        }

        // The blacklist and WeChat flags are nullable; null hides the marker, the same as false.
        if (customer.getBlack()!=null && customer.getBlack()) {
            holder.black.setVisibility(View.VISIBLE);
        }else {
            holder.black.setVisibility(View.GONE);
        }

        if (customer.getRelationWx()!=null&&customer.getRelationWx()) {
            holder.hasWx.setVisibility(View.VISIBLE);
        }else {
            holder.hasWx.setVisibility(View.GONE);
        }

        // Business scope is made visible and the address hidden on every bind.
        holder.businessScope.setVisibility(View.VISIBLE);
        holder.address.setVisibility(View.GONE);

        // Both click handlers are rebound on each bind, replacing those set for the row's previous
        // customer.
        bindItemClick(holder, position);
    }

    /**
     * Builds a holder that looks up no child views, so its view fields stay null; only holders
     * from onCreateViewHolder have them set.
     */
    @Override
    public BankCustomerRemindVisitViewHolder getViewHolder(View view) {
        return new BankCustomerRemindVisitViewHolder(view, false);
    }

    /**
     * Inflates the remind-visit row without attaching it to parent, leaving the attach to the
     * RecyclerView, and builds a holder that looks up every child view.
     */
    @Override
    public BankCustomerRemindVisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_item_remind_visit_v2, parent, false);
        BankCustomerRemindVisitViewHolder holder = new BankCustomerRemindVisitViewHolder(view, true);
        return holder;
    }

    /**
     * Both handlers capture the bind-time position and read the customer from the list only when
     * tapped.
     */
    private void bindItemClick(BankCustomerRemindVisitViewHolder holder, final int position) {

        // The listener is called before the flag flips, so it sees the previous recommend value.
        // For a customer whose flag is null, the callback runs first and the flag then becomes
        // true.
        holder.recommendCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               BankCustomer customer = customers.get(position);
                if(recommendListener != null) {
                    recommendListener.onRecommendChanged(customer);
                }

                // A null flag is treated as false and becomes true; true becomes false.
                if(customer.getRecommend() == null || !customer.getRecommend()) {
                    customer.setRecommend(true);
                } else {
                    customer.setRecommend(false);
                }
                // Redraws all rows so the checkbox, rebound from the flipped flag, matches the
                // model.
                notifyDataSetChanged();

            }
        });

        // Opens the detail activity with the tapped customer under the bankCustomer extra key,
        // which requires BankCustomer to be Serializable or Parcelable.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankCustomer bankCustomer = customers.get(position);
                Intent intent = new Intent(context, BankCustomerDetailActivity.class);
                intent.putExtra("bankCustomer", bankCustomer);
                context.startActivity(intent);
            }
        });

    }

    public void setRecommendListener(OnRecommendListener recommendListener) {
        this.recommendListener = recommendListener;
    }

    /**
     * Caches a row's child views so binding does not search the view tree each time.
     */
    public static class BankCustomerRemindVisitViewHolder extends RecyclerView.ViewHolder {

        private TextView dataSource;
        private View footer;
        private TextView visitRecommend;
        private TextView manageRemarks;
        private CheckBox recommendCheckBox;
        /**
         * Held as a plain View, since binding changes only its visibility.
         */
        private View aiRecommend;
        private TextView customerTypeTag;
        private TextView hasPhone;
        private TextView black;
        private TextView hasWx;
        private TextView regStatus;
        private TextView score;
        private TextView legalRepresentative;
        private TextView legalPersonTxt;
        private CustomerLogoView logoView;
        private BGABadgeTextView nameBadge;
        private TextView bankSalesman;
        private TextView registeredCapital;
        private TextView establishTime;
        private TextView businessScope;
        private TextView industryArea;
        private TextView industry;
        private TextView districtName;
        private TextView address;
        private View itemLayout;

        /**
         * With isBindView true, every child view is looked up by id; with false, all fields are
         * left null.
         */
        public BankCustomerRemindVisitViewHolder(View itemView, boolean isBindView) {
            super(itemView);

            if (isBindView) {

                dataSource = (TextView) itemView.findViewById(R.id.tv_data_source);
                footer = itemView.findViewById(R.id.v_footer);
                visitRecommend = (TextView) itemView.findViewById(R.id.tv_visit_recommend);
                manageRemarks = (TextView) itemView.findViewById(R.id.tv_manage_remarks);
                itemLayout = itemView.findViewById(R.id.ll_item);
                customerTypeTag = (TextView) itemView.findViewById(R.id.tv_customer_type_tag);
                hasPhone = (TextView)itemView.findViewById(R.id.tv_has_phone);
                black = (TextView)itemView.findViewById(R.id.tv_black);
                hasWx = (TextView)itemView.findViewById(R.id.tv_has_wx);
                regStatus = (TextView) itemView.findViewById(R.id.tv_reg_sate);
                aiRecommend = itemView.findViewById(R.id.tv_ai_recommend);
                legalRepresentative = (TextView) itemView.findViewById(R.id.tv_legal_representative);
                legalPersonTxt = (TextView) itemView.findViewById(R.id.tv_legal_person_txt);
                logoView = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);
                nameBadge = (BGABadgeTextView)itemView.findViewById(R.id.tv_customer_name);
                recommendCheckBox = (CheckBox)itemView.findViewById(R.id.cb_recommend);
                score = (TextView)itemView.findViewById(R.id.tv_score);
                registeredCapital = (TextView)itemView.findViewById(R.id.tv_registered_capital);
                establishTime = (TextView)itemView.findViewById(R.id.tv_establish_time);
                businessScope = (TextView)itemView.findViewById(R.id.tv_business_scope);
                industryArea = (TextView)itemView.findViewById(R.id.tv_industry_area);
                industry = (TextView)itemView.findViewById(R.id.tv_industry);
                bankSalesman = (TextView)itemView.findViewById(R.id.tv_bank_salesman);
                districtName = (TextView)itemView.findViewById(R.id.tv_item_district);
                address = (TextView)itemView.findViewById(R.id.tv_address);
            }
        }


    }

    /**
     * Called with the customer whose checkbox was tapped, before that customer's recommend flag is
     * flipped.
     */
    public interface OnRecommendListener {
        void onRecommendChanged(BankCustomer customer);
    }
}
