/*
 * Binds a list of bank customer records into RecyclerView rows and opens a detail screen when a
 * row is tapped. The base adapter calls onCreateViewHolder to inflate a row and look up its child
 * views, then calls onBindViewHolder for each position. Binding reads the BankCustomer at that
 * index, shows or hides each tag, and colours the status labels red or blue. Each bind ends by
 * attaching a row click handler that sends the customer in an Intent extra. The customer list is
 * held by reference, and the day string is fixed when the adapter is built.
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

public class BankCustomerRecycledAdapter extends BaseRecyclerAdapter<BankCustomerRecycledAdapter.BankCustomerRecycledViewHolder> {
    /**
     * Held by reference, not copied; the item count, binding and click handlers all index into
     * this same list, and a null list yields zero rows.
     */
    private List<BankCustomer> customers;
    private Context context;
    /**
     * Today's date as yyyy-MM-dd, computed once in the constructor and compared as plain text with
     * each customer's visit reminder date; it does not advance if the adapter lives past midnight.
     */
    private String today;
    /**
     * Stored and returned through its getter and setter; nothing in this class calls it.
     */
    OnItemClickListener itemOperationListener;

    public BankCustomerRecycledAdapter(Context context, List<BankCustomer> customers) {
        this.customers = customers;
        this.context = context;
        today = DateUtils.formatDateFromLong(new Date(), "yyyy-MM-dd");
    }

    /**
     * Returns zero instead of failing when the list is null.
     */
    @Override
    public int getAdapterItemCount() {
        return customers != null ? customers.size() : 0;
    }

    public OnItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    /**
     * Fills one row from the customer at position, which must be inside the list. Each view is set
     * on every path of its checks because rows are recycled, and a view left untouched would keep
     * the text or visibility of an earlier customer.
     */
    @Override
    public void onBindViewHolder(BankCustomerRecycledViewHolder holder, final int position, boolean isItem) {

        final BankCustomer customer = customers.get(position);

        holder.logoView.setData(new CustomerLogoView.LogoModel(customer.getCustomeIcon2(), customer.getAbbreviation()));

        // An empty or null tag name clears the tag's text and hides it.
        if(TextUtils.isEmpty(customer.getTypeTagName())) {
            holder.customerTypeTag.setText("");
            holder.customerTypeTag.setVisibility(View.GONE);
        } else {
            holder.customerTypeTag.setText(customer.getTypeTagName());
            holder.customerTypeTag.setVisibility(View.VISIBLE);

        }
        holder.nameBadge.setText(customer.getName());

        // In this list the AI-recommend label and the recommend checkbox are hidden on every bind.
        holder.aiRecommend.setVisibility(View.GONE);
        holder.recommendCheckBox.setVisibility(View.GONE);

        // Both branches hide the visit-recommend label, so it stays hidden whether or not the
        // reminder date equals today.
        if(!TextUtils.isEmpty(customer.getVisitingTimeRemind()) && today.equals(customer.getVisitingTimeRemind())) {
            holder.visitRecommend.setVisibility(View.GONE);
        } else {
            holder.visitRecommend.setVisibility(View.GONE);
        }

        // A status containing 注销 (deregistered) or 吊销 (revoked) is drawn in red on the red rounded
        // background; any other non-empty status uses the app colour and the blue background.
        if(!TextUtils.isEmpty(customer.getRegStatus())) {
            holder.regStatus.setText(customer.getRegStatus());
            holder.regStatus.setVisibility(View.VISIBLE);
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

        // A non-empty tax grade overwrites the customer's manage remarks with the grade plus the
        // suffix 级, so the model object itself changes; grade A becomes the remark A级 and any
        // earlier remark is lost.
        if(!TextUtils.isEmpty(customer.getTaxGrade())) {
            customer.setManageRemarks(customer.getTaxGrade() + "级");
        }

        if(!TextUtils.isEmpty(customer.getManageRemarks())) {
            holder.manageRemarks.setText(customer.getManageRemarks());
            // RemarkUtils.isNormal picks the style: true gives the blue one, false the red one.
            if(RemarkUtils.isNormal(customer.getManageRemarks())){
                holder.manageRemarks.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.manageRemarks.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            }else{
                holder.manageRemarks.setTextColor(context.getResources().getColor(R.color.red));
                holder.manageRemarks.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            }
            // The remark is hidden when it equals the registration status text, so the same label
            // is not shown twice; a null status never matches.
            if(customer.getManageRemarks().equals(customer.getRegStatus())) {
                holder.manageRemarks.setVisibility(View.GONE);
            } else {
                holder.manageRemarks.setVisibility(View.VISIBLE);
            }
        } else {
            holder.manageRemarks.setText("");
            holder.manageRemarks.setVisibility(View.GONE);
        }

        // Only a positive score is shown; zero or a negative score clears the view and hides it.
        if (customer.getScore()>0) {
            holder.score.setText(customer.getScore() + "");
            holder.score.setVisibility(View.VISIBLE);
        }else {
            holder.score.setText("");
            holder.score.setVisibility(View.GONE);
        }

        // Source 1 shows the 自建数据 (self-built data) label. Source 0 sets the 平台数据 (platform data)
        // text but still hides the view, as do any other value and null.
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


        // These three flags are nullable Booleans, so each is null-checked first, and null is
        // treated like false, which hides the marker.
        if (customer.getHasPhoneContact()!=null&&customer.getHasPhoneContact()) {
            holder.hasPhone.setVisibility(View.VISIBLE);
        }else {
            holder.hasPhone.setVisibility(View.GONE);
        }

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

        holder.registeredCapital.setText(NumberUtils.getWanMoney(customer.getRegisteredCapital()));
        holder.establishTime.setText(customer.getEstablishTime());
        // An empty or null recycled reason is shown as an empty string.
        holder.recycledReason.setText(TextUtils.isEmpty(customer.getRecycledReason()) ? "" : customer.getRecycledReason());

        // The 经营范围： (business scope) prefix is always present, even when the scope itself is empty
        // or null.
        String businessScopeStr = "经营范围：" + (TextUtils.isEmpty(customer.getBusinessScope()) ? "" : customer.getBusinessScope());
        holder.businessScope.setText(businessScopeStr);

        holder.industryArea.setText(customer.getIndustryArea());
        holder.industry.setText(customer.getIndustry());
        holder.bankSalesman.setText(customer.getBankSalesman());
        holder.districtName.setText(customer.getDistrictName());

        // Business scope is made visible and the address hidden on every bind.
        holder.businessScope.setVisibility(View.VISIBLE);
        holder.address.setVisibility(View.GONE);

        // The click handler is rebound on each bind, replacing the one set for the row's previous
        // customer.
        bindItemClick(holder, position);
    }

    /**
     * Builds a holder without looking up child views, so its view fields stay null; only holders
     * from onCreateViewHolder have them set.
     */
    @Override
    public BankCustomerRecycledViewHolder getViewHolder(View view) {
        return new BankCustomerRecycledViewHolder(view, false);
    }

    /**
     * Inflates the row layout without attaching it to parent, leaving the attach to the
     * RecyclerView, and builds a holder that looks up every child view.
     */
    @Override
    public BankCustomerRecycledViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_item_recycled_v2, parent, false);
        BankCustomerRecycledViewHolder holder = new BankCustomerRecycledViewHolder(view, true);
        return holder;
    }

    /**
     * The listener captures the position given at bind time and reads the customer from the list
     * only when tapped. It then starts the detail activity with that customer under the
     * bankCustomer extra key, which requires BankCustomer to be Serializable or Parcelable.
     */
    private void bindItemClick(BankCustomerRecycledViewHolder holder, final int position) {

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

    public void setItemOperationListener(OnItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    /**
     * Click callback carrying the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches a row's child views so binding does not search the view tree each time.
     */
    public static class BankCustomerRecycledViewHolder extends RecyclerView.ViewHolder {

        private TextView dataSource;
        private TextView visitRecommend;
        private TextView manageRemarks;
        private CheckBox recommendCheckBox;
        private TextView aiRecommend;
        private TextView customerTypeTag;
        private TextView hasPhone;
        private TextView score;
        private TextView black;
        private TextView hasWx;
        private TextView regStatus;
        private TextView address;
        private TextView recycledReason;
        private TextView districtName;
        private CustomerLogoView logoView;
        private BGABadgeTextView nameBadge;
        private TextView bankSalesman;
        private TextView registeredCapital;
        private TextView establishTime;

        private TextView businessScope;
        private TextView industryArea;
        private TextView industry;


        private View itemLayout;

        /**
         * With isBindView true, every child view is looked up by id; with false, all view fields
         * are left null.
         */
        public BankCustomerRecycledViewHolder(View itemView, boolean isBindView) {
            super(itemView);

            if (isBindView) {

                dataSource = (TextView) itemView.findViewById(R.id.tv_data_source);
                visitRecommend = (TextView) itemView.findViewById(R.id.tv_visit_recommend);
                score = (TextView) itemView.findViewById(R.id.tv_score);
                manageRemarks = (TextView) itemView.findViewById(R.id.tv_manage_remarks);
                itemLayout = itemView.findViewById(R.id.ll_item);
                customerTypeTag = (TextView) itemView.findViewById(R.id.tv_customer_type_tag);
                regStatus = (TextView) itemView.findViewById(R.id.tv_reg_sate);
                logoView = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);
                nameBadge = (BGABadgeTextView)itemView.findViewById(R.id.tv_customer_name);
                aiRecommend = (TextView) itemView.findViewById(R.id.tv_ai_recommend);
                recommendCheckBox = (CheckBox)itemView.findViewById(R.id.cb_recommend);
                hasPhone = (TextView)itemView.findViewById(R.id.tv_has_phone);
                black = (TextView)itemView.findViewById(R.id.tv_black);
                hasWx = (TextView)itemView.findViewById(R.id.tv_has_wx);

                registeredCapital = (TextView)itemView.findViewById(R.id.tv_registered_capital);
                establishTime = (TextView)itemView.findViewById(R.id.tv_establish_time);
                recycledReason = (TextView)itemView.findViewById(R.id.tv_recycled_reason);
                businessScope = (TextView)itemView.findViewById(R.id.tv_business_scope);
                industryArea = (TextView)itemView.findViewById(R.id.tv_industry_area);
                industry = (TextView)itemView.findViewById(R.id.tv_industry);
                bankSalesman = (TextView)itemView.findViewById(R.id.tv_bank_salesman);
                districtName = (TextView)itemView.findViewById(R.id.tv_item_district);
                address = (TextView)itemView.findViewById(R.id.tv_address);
            }
        }


    }


}
