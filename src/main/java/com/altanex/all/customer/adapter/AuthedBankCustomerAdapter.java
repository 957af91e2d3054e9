/*
 * Shows a list of BankCustomer records as cards in a RecyclerView: a logo, tags for registration
 * and operating status, contact flags, amounts in 万, a completeness percentage and the latest
 * visit log. onCreateViewHolder inflates a card and caches its views in an AuthedViewHolder.
 * onBindViewHolder fills that holder from the customer at the given position, then calls
 * bindClickListeners to attach tap handlers. The list given to the constructor is kept as is and
 * its entries are changed in place: a tax grade overwrites the manage remark, and ticking the
 * checkbox flips the recommend flag before notifyDataSetChanged redraws every row. Tapping the
 * card body opens BankCustomerDetailActivity with that customer.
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
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.Date;
import java.util.List;

public class AuthedBankCustomerAdapter extends BaseRecyclerAdapter<AuthedBankCustomerAdapter.AuthedViewHolder> {
    @Override
    public int getAdapterItemCount() {
        if (customers != null) {
            return customers.size();
        }
        return 0;
    }

    public AuthedBankCustomerAdapter(Context con, List<BankCustomer> customers) {
        this.customers = customers;
        this.context = con;
        // Today's date as yyyy-MM-dd, fixed when the adapter is built; a visit reminder matches
        // only if it is a string in exactly this format for that day.
        todayDate = DateUtils.formatDateFromLong(new Date(), "yyyy-MM-dd");
    }

    private List<BankCustomer> customers;
    private Context context;
    /**
     * Package-private and may be null; bindClickListeners calls it before flipping the recommend
     * flag, so it sees the customer's old value.
     */
    OnRecommendListener itemOperationListener;
    private String todayDate;

    public OnRecommendListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public void onBindViewHolder(final AuthedViewHolder holder, final int position, boolean isScrolling) {
        BankCustomer customer = customers.get(position);
        CustomerLogoView.LogoModel logoModel = new CustomerLogoView.LogoModel(customer.getCustomeIcon2(), customer.getAbbreviation());
        holder.logo.setData(logoModel);
        holder.name.setText(customer.getName());
        // Every view gets its text or visibility on both branches because holders are recycled; a
        // branch that only showed a view would leave another customer's text behind.
        if (TextUtils.isEmpty(customer.getTypeTagName())) {
            holder.typeTag.setText("");
            holder.typeTag.setVisibility(View.GONE);
        } else {
            holder.typeTag.setText(customer.getTypeTagName());
            holder.typeTag.setVisibility(View.VISIBLE);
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
        if (customer.getHasPhoneContact() != null && customer.getHasPhoneContact()) {
            holder.hasPhone.setVisibility(View.VISIBLE);
        } else {
            holder.hasPhone.setVisibility(View.GONE);
        }
        // The AI tag is hidden for every row of this list.
        holder.aiRecommend.setVisibility(View.GONE);
        // When the visit reminder equals today, the reminder tag takes the checkbox's place;
        // otherwise the checkbox is shown and set from getRecommend, with null read as unchecked.
        if (!TextUtils.isEmpty(customer.getVisitingTimeRemind()) && todayDate.equals(customer.getVisitingTimeRemind())) {
            holder.visitRecommend.setVisibility(View.VISIBLE);
            holder.recommendCheckBox.setVisibility(View.GONE);
        } else {
            holder.visitRecommend.setVisibility(View.GONE);
            holder.recommendCheckBox.setVisibility(View.VISIBLE);
            if (customer.getRecommend() != null && customer.getRecommend()){
                holder.recommendCheckBox.setChecked(true);
            } else {
                holder.recommendCheckBox.setChecked(false);
            }
        }
        // A non-empty tax grade overwrites the manage remark on the entity itself with the grade
        // followed by 级. The remark tag therefore shows the grade, and the customer later put into
        // the detail Intent carries the changed remark.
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

            // Hidden when it repeats the registration status, so the same text is not shown twice;
            // equals returns false for a null registration status, which keeps the tag visible.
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
        // The value is joined to 万 by string concatenation, so the digits follow Java's default
        // formatting of the getter's type.
        holder.creditAmount.setText(customer.getCreditAmount() + "万");
        holder.loanAmount.setText(customer.getLoanAmount() + "万");
        // A missing due date shows 未录入; otherwise every dash is removed, so a yyyy-MM-dd value
        // becomes yyyyMMdd.
        holder.loanDueDate.setText(TextUtils.isEmpty(customer.getLoanDueDate()) ? "未录入" : customer.getLoanDueDate().replace("-", ""));
        holder.industryArea.setText(customer.getIndustryArea());
        holder.industry.setText(customer.getIndustry());
        holder.bankSalesman.setText(customer.getBankSalesman());
        holder.district.setText(customer.getDistrictName());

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

        holder.deposit.setText(customer.getDeposit() + "万");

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
        // Counts how many of nine fields the customer has filled: a nonzero amount or a true flag
        // earns one point, and a null flag counts as false.
        double percentage = 0;

        if (customer.getCreditAmount() != 0) {
            percentage++;
        }
        if (customer.getLoanAmount() != 0) {
            percentage++;
        }

        if (customer.getDeposit() != 0) {
            percentage++;
        }

        if (customer.getWages() != 0) {
            percentage++;
        }

        if (customer.getCreditCard() != null && customer.getCreditCard()) {
            percentage++;
        }

        if (customer.getBill() != 0) {
            percentage++;
        }

        if (customer.getFinancialTransaction() != 0) {
            percentage++;
        }

        if (customer.getInsurance() != 0) {
            percentage++;
        }

        if (customer.getPreferentialPayment() != null &&customer.getPreferentialPayment()) {
            percentage++;
        }


        // Scaled to a percentage and truncated by the int cast. For example, nonzero credit, loan
        // and deposit with the other six empty gives 3 / 9 * 100 = 33.33, shown as 33%.
        percentage = (percentage / 9) * 100;
        holder.percentage.setText((int) percentage + "%");

        // Date and content are each optional. With both present the text reads [yyyy-MM-dd]
        // followed by the content; with neither it is empty.
        String visitLogDate = TextUtils.isEmpty(customer.getLatestVisitLogDate()) ? "" : "[" + DateUtils.formatDate(customer.getLatestVisitLogDate(), "yyyy-MM-dd") + "]";
        String visitLogContent = TextUtils.isEmpty(customer.getLatestVisitLogContent()) ? "" : customer.getLatestVisitLogContent();
        holder.visitLogLatest.setText(visitLogDate + visitLogContent);

        // Handlers are reattached on each bind, so a recycled holder acts on the position it was
        // last bound to.
        bindClickListeners(holder, position);
    }

    @Override
    public AuthedViewHolder getViewHolder(View view) {
        // Builds a holder without looking up any child views, so every view field stays null;
        // onBindViewHolder dereferences those fields and works only with holders from
        // onCreateViewHolder.
        return new AuthedViewHolder(view, false);
    }

    @Override
    public AuthedViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated against parent without attaching, so the parent's layout params apply while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_item_authed_v3, parent, false);
        return new AuthedViewHolder(view, true);
    }

    /**
     * Caches the card's child views so binding does not search the layout each time; the fields
     * are filled only when isItem is true.
     */
    public static class AuthedViewHolder extends RecyclerView.ViewHolder {

        private TextView visitLogLatest;//最新拜访记录
        private TextView regStatus;//工商状态
        private TextView manageRemarks;//经营状态
        private TextView score;//分数
        private TextView dataSource;//数据源
        private TextView hasPhone;//电话联系
        private View footer;//最新拜访信息
        private TextView visitRecommend;//复访提醒
        private TextView black;//黑名单
        private TextView hasWx;//微信已加
        private View itemLayout;
        private CustomerLogoView logo;
        private BGABadgeTextView name;
        private TextView typeTag;
        private TextView aiRecommend;
        private CheckBox recommendCheckBox;
        private TextView district;//地区

        private TextView creditAmount;      // 授信金额
        private TextView loanAmount;      // 贷款金额
        private TextView loanDueDate;      // 贷款到期
        private TextView percentage;
        private TextView industryArea;
        private TextView industry;
        private TextView bankSalesman;
        private TextView deposit;

        public AuthedViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                logo = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);
                name = (BGABadgeTextView) itemView.findViewById(R.id.tv_customer_name);
                typeTag = (TextView) itemView.findViewById(R.id.tv_customer_type_tag);
                regStatus = (TextView) itemView.findViewById(R.id.tv_reg_sate);
                manageRemarks = (TextView) itemView.findViewById(R.id.tv_manage_remarks);
                score = (TextView) itemView.findViewById(R.id.tv_score);
                dataSource = (TextView) itemView.findViewById(R.id.tv_data_source);
                hasPhone = (TextView) itemView.findViewById(R.id.tv_has_phone);
                footer = (View) itemView.findViewById(R.id.v_footer);
                visitRecommend = itemView.findViewById(R.id.tv_visit_recommend);
                black = (TextView) itemView.findViewById(R.id.tv_black);
                hasWx = (TextView) itemView.findViewById(R.id.tv_has_wx);
                itemLayout = (View) itemView.findViewById(R.id.ll_item);
                aiRecommend = (TextView) itemView.findViewById(R.id.tv_ai_recommend);
                recommendCheckBox = (CheckBox) itemView.findViewById(R.id.cb_recommend);
                creditAmount = itemView.findViewById(R.id.tv_credit_amount);
                loanAmount = itemView.findViewById(R.id.tv_loan_amount);
                loanDueDate = itemView.findViewById(R.id.tv_loan_due_date);
                deposit = itemView.findViewById(R.id.tv_deposit);
                percentage =  itemView.findViewById(R.id.tv_percentage);
                industryArea =  itemView.findViewById(R.id.tv_industry_area);
                industry =  itemView.findViewById(R.id.tv_industry);
                bankSalesman =  itemView.findViewById(R.id.tv_bank_salesman);
                district = (TextView) itemView.findViewById(R.id.tv_item_district);
                visitLogLatest = (TextView) itemView.findViewById(R.id.tv_visit_log_latest);
            }
        }
    }

    private void bindClickListeners(final AuthedViewHolder holder, final int position) {
        holder.recommendCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First the listener gets the customer, then recommend is flipped with null
                // treated as false: null or false becomes true, true becomes false.
                // notifyDataSetChanged then rebinds all rows, so the checkbox reflects the stored
                // flag.
                BankCustomer customer = customers.get(position);
                if (itemOperationListener != null) {
                    itemOperationListener.onRecommendClick(customer);
                }
                customer.setRecommend(customer.getRecommend() == null || !customer.getRecommend());
                notifyDataSetChanged();
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BankCustomer customer = customers.get(position);
                // The whole customer goes into the Intent under the key bankCustomer and is
                // started from the Context given to the constructor.
                Intent gotoDetailIntent = new Intent(context, BankCustomerDetailActivity.class);
                gotoDetailIntent.putExtra("bankCustomer", customer);
                context.startActivity(gotoDetailIntent);
            }
        });


    }


    /**
     * Receives the tapped customer before its recommend flag is flipped.
     */
    public interface OnRecommendListener {
        void onRecommendClick(BankCustomer customer);
    }

    /**
     * Replacing the listener or passing null is allowed; each checkbox tap checks for null before
     * calling it.
     */
    public void setItemOperationListener(OnRecommendListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

}
