/*
 * Fills the 23 view fields of AnnualReportDetailActivity by looking up each id in a view tree, and
 * nulls them all again in unbind. The two constructors differ only in the root: the one-argument
 * form uses the window's decor view. Each field is bound as the class it is declared with, so the
 * layout must supply a view of that class under every id.
 */
package com.altanex.all.customerInfo.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemInfoView;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;

public class AnnualReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; it is null once unbind has run.
     */
    private AnnualReportDetailActivity target;

    @UiThread
    public AnnualReportDetailActivity_ViewBinding(AnnualReportDetailActivity target) {
        // Needs the activity's content view to be set already, since lookups search the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnualReportDetailActivity_ViewBinding(AnnualReportDetailActivity target, View source) {
        this.target = target;

        // Every lookup throws an exception naming the field if its id is missing from the tree or
        // has another view class.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        // The six single-line rows bind as CustomerItemInfoView, and the address, finance and
        // social insurance rows bind as CustomerItemVerticalInfoView.
        target.v_orgCode = Utils.findRequiredViewAsType(source, R.id.v_orgCode, "field 'v_orgCode'", CustomerItemInfoView.class);
        target.v_state = Utils.findRequiredViewAsType(source, R.id.v_state, "field 'v_state'", CustomerItemInfoView.class);
        target.v_reportDate = Utils.findRequiredViewAsType(source, R.id.v_reportDate, "field 'v_reportDate'", CustomerItemInfoView.class);
        target.v_orgTel = Utils.findRequiredViewAsType(source, R.id.v_orgTel, "field 'v_orgTel'", CustomerItemInfoView.class);
        target.v_orgEmailCode = Utils.findRequiredViewAsType(source, R.id.v_orgEmailCode, "field 'v_orgEmailCode'", CustomerItemInfoView.class);
        // The address is bound before the email although it is declared after it; each lookup
        // stands alone, so the order has no effect.
        target.v_orgContactAddress = Utils.findRequiredViewAsType(source, R.id.v_orgContactAddress, "field 'v_orgContactAddress'", CustomerItemVerticalInfoView.class);
        target.v_orgEmail = Utils.findRequiredViewAsType(source, R.id.v_orgEmail, "field 'v_orgEmail'", CustomerItemInfoView.class);
        // The eight finance rows follow, in the same order as their fields are declared.
        target.v_financeTotalAssets = Utils.findRequiredViewAsType(source, R.id.v_financeTotalAssets, "field 'v_financeTotalAssets'", CustomerItemVerticalInfoView.class);
        target.v_financeTotalOwnerEquity = Utils.findRequiredViewAsType(source, R.id.v_financeTotalOwnerEquity, "field 'v_financeTotalOwnerEquity'", CustomerItemVerticalInfoView.class);
        target.v_financeTotalSales = Utils.findRequiredViewAsType(source, R.id.v_financeTotalSales, "field 'v_financeTotalSales'", CustomerItemVerticalInfoView.class);
        target.v_financeTotalProfit = Utils.findRequiredViewAsType(source, R.id.v_financeTotalProfit, "field 'v_financeTotalProfit'", CustomerItemVerticalInfoView.class);
        target.v_financeMainBusinessIncome = Utils.findRequiredViewAsType(source, R.id.v_financeMainBusinessIncome, "field 'v_financeMainBusinessIncome'", CustomerItemVerticalInfoView.class);
        target.v_financeNetProfit = Utils.findRequiredViewAsType(source, R.id.v_financeNetProfit, "field 'v_financeNetProfit'", CustomerItemVerticalInfoView.class);
        target.v_financeTotalTaxPayment = Utils.findRequiredViewAsType(source, R.id.v_financeTotalTaxPayment, "field 'v_financeTotalTaxPayment'", CustomerItemVerticalInfoView.class);
        target.v_financeTotalLiabilities = Utils.findRequiredViewAsType(source, R.id.v_financeTotalLiabilities, "field 'v_financeTotalLiabilities'", CustomerItemVerticalInfoView.class);
        // The five social insurance rows close the list, each bound as
        // CustomerItemVerticalInfoView.
        target.v_socialInsuranceEndowment = Utils.findRequiredViewAsType(source, R.id.v_socialInsuranceEndowment, "field 'v_socialInsuranceEndowment'", CustomerItemVerticalInfoView.class);
        target.v_socialInsuranceMedical = Utils.findRequiredViewAsType(source, R.id.v_socialInsuranceMedical, "field 'v_socialInsuranceMedical'", CustomerItemVerticalInfoView.class);
        target.v_socialInsuranceMaternity = Utils.findRequiredViewAsType(source, R.id.v_socialInsuranceMaternity, "field 'v_socialInsuranceMaternity'", CustomerItemVerticalInfoView.class);
        target.v_socialInsuranceUnemployment = Utils.findRequiredViewAsType(source, R.id.v_socialInsuranceUnemployment, "field 'v_socialInsuranceUnemployment'", CustomerItemVerticalInfoView.class);
        target.v_socialInsuranceEmploymentInjury = Utils.findRequiredViewAsType(source, R.id.v_socialInsuranceEmploymentInjury, "field 'v_socialInsuranceEmploymentInjury'", CustomerItemVerticalInfoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnualReportDetailActivity target = this.target;
        // Throws on a second call, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so a repeat call fails at the check above.
        this.target = null;

        // Nulling every field drops the activity's references to the views of its layout.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_customer_name = null;
        target.v_orgCode = null;
        target.v_state = null;
        target.v_reportDate = null;
        target.v_orgTel = null;
        target.v_orgEmailCode = null;
        // Fields are cleared in the same order they were bound, address before email.
        target.v_orgContactAddress = null;
        target.v_orgEmail = null;
        target.v_financeTotalAssets = null;
        target.v_financeTotalOwnerEquity = null;
        target.v_financeTotalSales = null;
        target.v_financeTotalProfit = null;
        target.v_financeMainBusinessIncome = null;
        target.v_financeNetProfit = null;
        target.v_financeTotalTaxPayment = null;
        target.v_financeTotalLiabilities = null;
        // The social insurance rows are the last fields cleared, matching the end of the binding
        // list.
        target.v_socialInsuranceEndowment = null;
        target.v_socialInsuranceMedical = null;
        target.v_socialInsuranceMaternity = null;
        target.v_socialInsuranceUnemployment = null;
        target.v_socialInsuranceEmploymentInjury = null;
    }
}
