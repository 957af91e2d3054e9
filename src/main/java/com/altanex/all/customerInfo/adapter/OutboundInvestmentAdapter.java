/*
 * Lists outbound investment records in a RecyclerView through BaseRecyclerAdapter.
 * onCreateViewHolder inflates the investment item layout, and its holder finds one plain text view
 * for the invested enterprise's name and four labelled value views. onBindViewHolder turns each
 * record's fields into display text. Null or empty values become empty strings, and the ratio is
 * shown as a percentage. A click listener can be stored and read through the setter and getter.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBaseOutboundInvestment;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class OutboundInvestmentAdapter extends BaseRecyclerAdapter<OutboundInvestmentAdapter.OutboundInvestmentViewHolder> {

    /**
     * The caller's list, kept by reference; null means zero rows.
     */
    private List<CustomerBaseOutboundInvestment> investmentList;
    private Context context;

    public OutboundInvestmentAdapter(Context context, List<CustomerBaseOutboundInvestment> investmentList) {
        this.investmentList = investmentList;
        this.context = context;
    }



    @Override
    public void onBindViewHolder(OutboundInvestmentViewHolder investmentViewHolder, int i, boolean b) {
        // Needs a holder from onCreateViewHolder; holders from getViewHolder have null views.
        CustomerBaseOutboundInvestment investment = investmentList.get(i);
        // The name goes through TextView.setText, unlike the other fields, which use set.
        investmentViewHolder.nameOfInvestedEnterpriseView.setText(investment.getNameOfInvestedEnterprise());
        investmentViewHolder.representativeView.set(investment.getRepresentativeOfInvestedEnterprise());
        // TextUtils.isEmpty turns both null and an empty date into an empty string.
        investmentViewHolder.dateOfEstablishmentView.set(TextUtils.isEmpty(investment.getDateOfEstablishment()) ? "" : investment.getDateOfEstablishment());
        // A null ratio shows as empty; otherwise the fraction is multiplied by 100 in double
        // arithmetic and joined with a percent sign, e.g. 0.25 becomes "25.0%".
        investmentViewHolder.investmentRatioView.set(investment.getInvestmentRatio() == null ? "" : (investment.getInvestmentRatio().doubleValue() * 100) + "%");
        // Concatenating with "" turns a non-null amount into its toString text, while null becomes
        // an empty string.
        investmentViewHolder.subscriptionAmountView.set(investment.getSubscriptionAmount() != null ? "" + investment.getSubscriptionAmount() : "");
    }

    @Override
    public int getAdapterItemCount() {
        // Null gives 0, otherwise the current size of the list.
        return investmentList != null ? investmentList.size() : 0;
    }

    @Override
    public OutboundInvestmentViewHolder getViewHolder(View view) {
        // With false, none of the five views are resolved.
        return new OutboundInvestmentViewHolder(view, false);
    }

    @Override
    public OutboundInvestmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        // Inflated against the parent without attaching it; RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customeroutbound_investment_item, parent, false);
        return new OutboundInvestmentViewHolder(view, true);
    }

    public static class OutboundInvestmentViewHolder extends RecyclerView.ViewHolder{

        private TextView nameOfInvestedEnterpriseView;
        private CustomerItemVerticalInfoView representativeView;
        private CustomerItemVerticalInfoView dateOfEstablishmentView;
        private CustomerItemVerticalInfoView investmentRatioView;
        private CustomerItemVerticalInfoView subscriptionAmountView;


        /**
         * The name view uses a tv_ id and is a TextView, while the other four use v_ ids. All five
         * lookups run only when isRoot is true.
         */
        public OutboundInvestmentViewHolder(View itemView, boolean isRoot) {
            super(itemView);
            if(isRoot){
                nameOfInvestedEnterpriseView = itemView.findViewById(R.id.tv_nameOfInvestedEnterprise);
                representativeView = itemView.findViewById(R.id.v_representativeOfInvestedEnterprise);
                dateOfEstablishmentView = itemView.findViewById(R.id.v_dateOfEstablishment);
                investmentRatioView = itemView.findViewById(R.id.v_investmentRatio);
                subscriptionAmountView = itemView.findViewById(R.id.v_subscriptionAmount);
            }
        }
    }

    //item点击事件
    public interface OutboundInvestmentItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Null until a listener is set.
     */
    OutboundInvestmentItemClickListener itemOperationListener;
    public OutboundInvestmentItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(OutboundInvestmentItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
