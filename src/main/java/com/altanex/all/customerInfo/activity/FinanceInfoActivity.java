/*
 * Shows one bank customer's financial profile and, when editing is allowed, lets the user change
 * one field at a time. preInitData reads the customer, title and edit permission from the
 * launching intent, fills the header and rows through refreshFieldViews, and attaches a dialog to
 * each row. Confirming a dialog writes the new value into the shared bankCustomer object, then
 * saveField and submitCustomer send only that field plus the customer id. The reply reaches
 * respEditBankCustomer or errorEditBankCustomer, which close the progress dialog; a successful
 * save redraws every row and may briefly show a points message through showScore.
 */
package com.altanex.all.customerInfo.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.view.CustomerItemInfoView;
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.bank.BankCustomerSaveJzyVO;
import com.altanex.dao.entity.BankCustomer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FinanceInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Customer being shown and edited; it is deserialized from the intent and dereferenced right
     * away in preInitData, so the launcher must supply it. Edit listeners write to it before
     * saving, so it holds the latest local value of each edited field.
     */
    private BankCustomer bankCustomer;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_customer_logo)
    CustomerLogoView v_customer_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Points message that showScore makes visible and its timer hides again.
     */
    @BindView(R.id.tv_last_msg)
    TextView tv_last_msg;

    /**
     * Nine editable rows follow; each gets a listener in preInitData and its text from
     * refreshFieldViews.
     */
    @BindView(R.id.tv_loan_require_amount)
    CustomerItemInfoView tv_loan_require_amount;
    @BindView(R.id.tv_loan_products)
    CustomerItemInfoView tv_loan_products;

    @BindView(R.id.tv_annual_income)
    CustomerItemInfoView tv_annual_income;
    @BindView(R.id.tv_net_profit)
    CustomerItemInfoView tv_net_profit;
    @BindView(R.id.tv_total_assets)
    CustomerItemInfoView tv_total_assets;
    @BindView(R.id.tv_bank_debt)
    CustomerItemInfoView tv_bank_debt;
    @BindView(R.id.tv_collateral_situation)
    CustomerItemInfoView tv_collateral_situation;
    @BindView(R.id.tv_tax_rating)
    CustomerItemInfoView tv_tax_rating;
    @BindView(R.id.tv_electricity_expenditure)
    CustomerItemInfoView tv_electricity_expenditure;

    private String title;
    private String bankCustomerId;
    /**
     * Edit permission from the canEditAuth extra, false when the extra is absent; it drives the
     * rows' enabled and clickable flags and the flag passed to setInfo.
     */
    private boolean canEdit;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_finance_info;
    }

    @Override
    public void onBackPressed() {
        // The caller always receives RESULT_OK on back, whether or not any field was saved. The
        // result is set before super.onBackPressed(), which begins finishing the activity.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back arrow is registered with this listener in preInitData, so any other id is
        // ignored.
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Intent extras are read first because every later step, from the title to the row texts,
        // depends on them.
        bankCustomerId = getIntent().getStringExtra("bankCustomerId");
        title = getIntent().getStringExtra("title");
        canEdit = getIntent().getBooleanExtra("canEditAuth", false);
        bankCustomer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");

        tv_title.setText(title);

        iv_back.setOnClickListener(this);

        v_customer_logo.setData(new CustomerLogoView.LogoModel(bankCustomer.getCustomeIcon2(), bankCustomer.getAbbreviation()));
        tv_name.setText(bankCustomer.getName());
        // Fills every row from the intent's customer before any listener is attached, so values
        // show whether or not editing is allowed.
        refreshFieldViews();

        tv_loan_require_amount.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View item) {
                // Numeric rows share one pattern: the typed text goes through Double.parseDouble,
                // so "12.5" becomes 12.5, while text that is not a number throws
                // NumberFormatException before the dialog is dismissed or anything is sent. The
                // value is stored on bankCustomer first and then read back for saveField.
                DialogUtils.showEditDialog(mContext, "资金需求：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dlg, String input) {
                        bankCustomer.setLoanRequireAmount(Double.parseDouble(input));
                        dlg.dismiss();
                        saveField("loanRequireAmount", bankCustomer.getLoanRequireAmount());
                    }
                });
            }
        });
        tv_loan_products.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View item) {
                // Options are rebuilt on every click, and the chosen position indexes this same
                // list, so reordering entries changes which string is saved.
                List<String> options = new ArrayList<>();
                options.add("税贷通");
                options.add("抵押贷");
                options.add("担保贷");
                options.add("发票贷");
                options.add("供水贷");
                options.add("学校贷");
                options.add("医院贷");
                options.add("小微贷");
                options.add("暂无");
                DialogUtils.showDropDownDialog(mContext, "贷款产品", options, -1, new DialogUtils.SingleChoiceListener() {
                    @Override
                    public void onChoiceConfirmed(Dialog dlg, int pos) {
                        // pos comes from the dialog and is used directly as an index into options,
                        // so it must lie within 0..8 for this nine-entry list.
                        bankCustomer.setLoanProducts(options.get(pos));
                        dlg.dismiss();
                        saveField("loanProducts", bankCustomer.getLoanProducts());
                    }
                });
            }
        });
        tv_annual_income.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View item) {
                DialogUtils.showEditDialog(mContext, "年收入：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dlg, String input) {
                        bankCustomer.setAnnualIncome(Double.parseDouble(input));
                        dlg.dismiss();
                        saveField("annualIncome", bankCustomer.getAnnualIncome());
                    }
                });
            }
        });
        tv_net_profit.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View item) {
                DialogUtils.showEditDialog(mContext, "净利润：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dlg, String input) {
                        bankCustomer.setNetProfit(Double.parseDouble(input));
                        dlg.dismiss();
                        saveField("netProfit", bankCustomer.getNetProfit());
                    }
                });
            }
        });
        tv_total_assets.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View item) {
                DialogUtils.showEditDialog(mContext, "总资产：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dlg, String input) {
                        bankCustomer.setTotalAssets(Double.parseDouble(input));
                        dlg.dismiss();
                        saveField("totalAssets", bankCustomer.getTotalAssets());
                    }
                });
            }
        });
        tv_bank_debt.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View item) {
                DialogUtils.showEditDialog(mContext, "银行负债：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dlg, String input) {
                        bankCustomer.setBankDebt(Double.parseDouble(input));
                        dlg.dismiss();
                        saveField("bankDebt", bankCustomer.getBankDebt());
                    }
                });
            }
        });
        tv_collateral_situation.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View item) {
                // Three options here, so the chosen pos must lie within 0..2.
                List<String> options = new ArrayList<>();
                options.add("无");
                options.add("房产");
                options.add("土地");
                DialogUtils.showDropDownDialog(mContext, "抵押物", options, -1, new DialogUtils.SingleChoiceListener() {
                    @Override
                    public void onChoiceConfirmed(Dialog dlg, int pos) {
                        bankCustomer.setCollateralSituation(options.get(pos));
                        dlg.dismiss();
                        saveField("collateralSituation", bankCustomer.getCollateralSituation());
                    }
                });
            }
        });
        tv_tax_rating.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View item) {
                // Two options here, so the chosen pos must lie within 0..1.
                List<String> options = new ArrayList<>();
                options.add("A级");
                options.add("B级");
                DialogUtils.showDropDownDialog(mContext, "纳税级别", options, -1, new DialogUtils.SingleChoiceListener() {
                    @Override
                    public void onChoiceConfirmed(Dialog dlg, int pos) {
                        bankCustomer.setTaxRating(options.get(pos));
                        dlg.dismiss();
                        saveField("taxRating", bankCustomer.getTaxRating());
                    }
                });
            }
        });
        tv_electricity_expenditure.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View item) {
                DialogUtils.showEditDialog(mContext, "用电量：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dlg, String input) {
                        bankCustomer.setElectricityExpenditure(Double.parseDouble(input));
                        dlg.dismiss();
                        saveField("electricityExpenditure", bankCustomer.getElectricityExpenditure());
                    }
                });
            }
        });

        // Each row's view-level enabled and clickable flags follow canEdit; these calls come after
        // the listeners are attached, so the permission is applied last.
        tv_loan_require_amount.setEnabled(canEdit);
        tv_loan_require_amount.setClickable(canEdit);
        tv_loan_products.setEnabled(canEdit);
        tv_loan_products.setClickable(canEdit);
        tv_annual_income.setEnabled(canEdit);
        tv_annual_income.setClickable(canEdit);
        tv_net_profit.setEnabled(canEdit);
        tv_net_profit.setClickable(canEdit);
        tv_total_assets.setEnabled(canEdit);
        tv_total_assets.setClickable(canEdit);
        tv_bank_debt.setEnabled(canEdit);
        tv_bank_debt.setClickable(canEdit);
        tv_collateral_situation.setEnabled(canEdit);
        tv_collateral_situation.setClickable(canEdit);
        tv_tax_rating.setEnabled(canEdit);
        tv_tax_rating.setClickable(canEdit);
        tv_electricity_expenditure.setEnabled(canEdit);
        tv_electricity_expenditure.setClickable(canEdit);
    }

    @ResponseSuccess(name = "respEditBankCustomer")
    void respEditBankCustomer(String response) {
        dismisDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only code 0 counts as saved; any other code, or an exception while reading the JSON,
            // ends with the failure toast.
            if (jsonObject.getInt("code") == 0) {
                // Redraws all rows from bankCustomer, which already holds the value set by the
                // dialog listener.
                refreshFieldViews();
                ToastUtils.show(mContext, "保存成功");
                JSONObject dataObj = jsonObject.getJSONObject("data");
                // The score key is read as spelled here, socre; a missing key, or a score of zero
                // or less, shows no message.
                if (dataObj != null && dataObj.has("socre")) {
                    int score = dataObj.getInt("socre");
                    if (score > 0) showScore(score);
                }
            } else {
                ToastUtils.show(mContext, "保存失败");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            ToastUtils.show(mContext, "保存失败");
        }
    }

    @ResponseError(name = "errorEditBankCustomer")
    void errorEditBankCustomer(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "保存失败");
    }

    private void showScore(int score) {
        // The score is divided by ten as a float, so a score of 25 reads 积分+2.5 and a score of 10
        // reads 积分+1.0.
        tv_last_msg.setText("成功登记客户信息，积分+" + (score / 10f));
        tv_last_msg.setVisibility(View.VISIBLE);
        // The message stays for 5000 ms; the 1000 ms ticks do nothing.
        new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The null check covers bindings cleared before the timer ends, since unbind sets
                // this field to null.
                if (tv_last_msg != null) {
                    tv_last_msg.setText("");
                    tv_last_msg.setVisibility(View.GONE);
                }
                cancel();
            }
        }.start();
    }

    private void refreshFieldViews() {
        // Amount rows append 万元 to formatAmount's text, so 12.5 shows as 12.5万元 and a null amount
        // shows only 万元; text rows fall back to 暂无 when their value is null or empty.
        tv_loan_require_amount.setInfo(formatAmount(bankCustomer.getLoanRequireAmount()) + "万元", canEdit);
        tv_loan_products.setInfo(TextUtils.isEmpty(bankCustomer.getLoanProducts()) ? "暂无" : bankCustomer.getLoanProducts(), canEdit);
        tv_annual_income.setInfo(formatAmount(bankCustomer.getAnnualIncome()) + "万元", canEdit);
        tv_net_profit.setInfo(formatAmount(bankCustomer.getNetProfit()) + "万元", canEdit);
        tv_total_assets.setInfo(formatAmount(bankCustomer.getTotalAssets()) + "万元", canEdit);
        tv_bank_debt.setInfo(formatAmount(bankCustomer.getBankDebt()) + "万元", canEdit);
        tv_collateral_situation.setInfo(TextUtils.isEmpty(bankCustomer.getCollateralSituation()) ? "暂无" : bankCustomer.getCollateralSituation(), canEdit);
        tv_tax_rating.setInfo(TextUtils.isEmpty(bankCustomer.getTaxRating()) ? "暂无" : bankCustomer.getTaxRating(), canEdit);
        tv_electricity_expenditure.setInfo(formatAmount(bankCustomer.getElectricityExpenditure()) + "万元", canEdit);
    }

    private void saveField(String key, Object value) {
        // Wraps one key and value into a map so each edit sends only the changed field.
        Map<String, Object> fieldValues = new HashMap<>();
        fieldValues.put(key, value);
        submitCustomer(fieldValues);
    }

    private void submitCustomer(Map<String, Object> fieldValues) {
        // A null map returns before the progress dialog appears, so nothing is left to dismiss.
        if (fieldValues == null) return;
        showDialog("正在保存，请稍等...");

        BankCustomerSaveJzyVO vo = new BankCustomerSaveJzyVO();
        // Every request carries the customer's id alongside the changed fields.
        vo.addParameter("id", bankCustomer.getId());
        // copy every changed field into the request parameters
        Stream.of(fieldValues).forEach(
                entry -> {
                    vo.addParameter(entry.getKey(), entry.getValue());
                }
        );
        // These two strings are the same as the name values on the annotated respEditBankCustomer
        // and errorEditBankCustomer handlers above.
        vo.request(this, "respEditBankCustomer", "errorEditBankCustomer");
    }

    private String formatAmount(Double amount){
        // Null becomes an empty string rather than "null"; otherwise the concatenation uses
        // Double.toString, so 12.0 gives "12.0" and 12345678.0 gives "1.2345678E7".
        if (amount == null) return "";
        return "" + amount;
    }
}
