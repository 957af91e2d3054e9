/*
 * Shows one annual report's details for a customer, filled once from intent extras with no network
 * call. preInitData reads the customer and the report passed by the list screen, sets the title
 * and customer name, then copies each report field into its row. Single-line rows take the value
 * through setInfo with a false flag, and the address, finance and social insurance rows take it
 * through set. Each social insurance row shows a head count followed by 人, or a not-disclosed text
 * when the count is null.
 */
package com.altanex.all.customerInfo.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.view.CustomerItemInfoView;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CustomerBaseAnnualReport;

public class AnnualReportDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Supplies the customer name and credit code shown at the top; the report supplies every other
     * row.
     */
    private BankCustomer bankCustomer;
    private String bankCustomerId;
    private CustomerBaseAnnualReport annualReport;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    /**
     * The six rows from here to v_orgEmail are single-line rows filled through setInfo.
     */
    @BindView(R.id.v_orgCode)
    CustomerItemInfoView v_orgCode;
    @BindView(R.id.v_state)
    CustomerItemInfoView v_state;
    @BindView(R.id.v_reportDate)
    CustomerItemInfoView v_reportDate;
    @BindView(R.id.v_orgTel)
    CustomerItemInfoView v_orgTel;
    @BindView(R.id.v_orgEmailCode)
    CustomerItemInfoView v_orgEmailCode;
    @BindView(R.id.v_orgEmail)
    CustomerItemInfoView v_orgEmail;
    // 公司地址
    @BindView(R.id.v_orgContactAddress)
    CustomerItemVerticalInfoView v_orgContactAddress;
    // 年报信息中的主要资产情况
    @BindView(R.id.v_financeTotalAssets)
    CustomerItemVerticalInfoView v_financeTotalAssets;
    @BindView(R.id.v_financeTotalOwnerEquity)
    CustomerItemVerticalInfoView v_financeTotalOwnerEquity;
    @BindView(R.id.v_financeTotalSales)
    CustomerItemVerticalInfoView v_financeTotalSales;
    @BindView(R.id.v_financeTotalProfit)
    CustomerItemVerticalInfoView v_financeTotalProfit;
    @BindView(R.id.v_financeMainBusinessIncome)
    CustomerItemVerticalInfoView v_financeMainBusinessIncome;
    @BindView(R.id.v_financeNetProfit)
    CustomerItemVerticalInfoView v_financeNetProfit;
    @BindView(R.id.v_financeTotalTaxPayment)
    CustomerItemVerticalInfoView v_financeTotalTaxPayment;
    @BindView(R.id.v_financeTotalLiabilities)
    CustomerItemVerticalInfoView v_financeTotalLiabilities;
    // 年报信息-社保情况
    @BindView(R.id.v_socialInsuranceEndowment)
    CustomerItemVerticalInfoView v_socialInsuranceEndowment;
    @BindView(R.id.v_socialInsuranceMedical)
    CustomerItemVerticalInfoView v_socialInsuranceMedical;
    @BindView(R.id.v_socialInsuranceMaternity)
    CustomerItemVerticalInfoView v_socialInsuranceMaternity;
    @BindView(R.id.v_socialInsuranceUnemployment)
    CustomerItemVerticalInfoView v_socialInsuranceUnemployment;
    @BindView(R.id.v_socialInsuranceEmploymentInjury)
    CustomerItemVerticalInfoView v_socialInsuranceEmploymentInjury;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_annual_report_detail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Extra keys match those put by AnnualReportActivity's row click; all three are read
        // before any view is filled.
        bankCustomerId = getIntent().getStringExtra("bankCustomerId");
        bankCustomer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");
        annualReport = (CustomerBaseAnnualReport) getIntent().getSerializableExtra("annualReport");
        // The screen title comes from the report itself, not from a title extra.
        tv_title.setText(annualReport.getTitle());
        iv_back.setOnClickListener(this);
        tv_customer_name.setText(bankCustomer.getName());
        // The credit code comes from the customer, so it shows even outside the report block
        // below.
        v_orgCode.setInfo(bankCustomer.getUniformCreditCode(), false);
        // Rows inside this block stay as the layout defines them when no report was passed.
        if (null != annualReport) {
            v_state.setInfo(annualReport.getState(), false);
            v_reportDate.setInfo(annualReport.getReportDate(), false);
            v_orgTel.setInfo(annualReport.getOrgTel(), false);
            v_orgEmailCode.setInfo(annualReport.getOrgEmailCode(), false);
            v_orgEmail.setInfo(annualReport.getOrgEmail(), false);
            // 联系地址
            v_orgContactAddress.set(annualReport.getOrgContactAddress());
            // 年报信息中的资产情况
            v_financeTotalAssets.set(annualReport.getFinanceTotalAssets());
            v_financeTotalOwnerEquity.set(annualReport.getFinanceTotalOwnerEquity());
            v_financeTotalSales.set(annualReport.getFinanceTotalSales());
            v_financeTotalProfit.set(annualReport.getFinanceTotalProfit());
            v_financeMainBusinessIncome.set(annualReport.getFinanceMainBusinessIncome());
            v_financeNetProfit.set(annualReport.getFinanceNetProfit());
            v_financeTotalTaxPayment.set(annualReport.getFinanceTotalTaxPayment());
            v_financeTotalLiabilities.set(annualReport.getFinanceTotalLiabilities());
            // 社保信息,为空时显示企业选择不公示
            v_socialInsuranceEndowment.set((annualReport.getSocialInsuranceEndowment() != null ? annualReport.getSocialInsuranceEndowment() + "人" : "企业选择不公示"));
            v_socialInsuranceMedical.set((annualReport.getSocialInsuranceMedical() != null ? annualReport.getSocialInsuranceMedical() + "人" : "企业选择不公示"));
            v_socialInsuranceMaternity.set((annualReport.getSocialInsuranceMaternity() != null ? annualReport.getSocialInsuranceMaternity() + "人" : "企业选择不公示"));
            v_socialInsuranceUnemployment.set((annualReport.getSocialInsuranceUnemployment() != null ? annualReport.getSocialInsuranceUnemployment() + "人" : "企业选择不公示"));
            v_socialInsuranceEmploymentInjury.set((annualReport.getSocialInsuranceEmploymentInjury() != null ? annualReport.getSocialInsuranceEmploymentInjury() + "人" : "企业选择不公示"));
        }
    }
}
