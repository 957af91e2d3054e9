/*
 * Shows one bank customer's marketing figures (credit, loans, deposits, wages, card, bills,
 * corporate wealth, insurance, preferential payment) and lets the user change them one field at a
 * time. preInitData reads the customer and the edit permission from the launching intent, draws
 * every row through refreshItemViews, and attaches a dialog to each row. Confirming a dialog
 * writes the new value into the in-memory customer and passes it to saveField, which sends the
 * customer id plus that one field. The request names respEditBankCustomer and
 * errorEditBankCustomer as callbacks; both close the progress dialog that saveFields opened, and
 * only a reply with code 0 redraws the rows.
 */
package com.altanex.all.customerInfo.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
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

/**
 * 客户信息录入 - 综合营销
 */
public class IntegratedMarketingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view fields below are assigned by IntegratedMarketingActivity_ViewBinding and set back
     * to null by its unbind, so code that runs after a delay has to check them for null.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.v_customer_logo)
    CustomerLogoView v_customer_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_last_msg)
    TextView tv_last_msg;

    /**
     * Each CustomerItemInfoView row shows one field of bankCustomer; its text is written only by
     * refreshItemViews and a tap on it opens the matching edit dialog.
     */
    @BindView(R.id.tv_creditAmount)
    CustomerItemInfoView tv_creditAmount;
    @BindView(R.id.tv_loanAmount)
    CustomerItemInfoView tv_loanAmount;
    @BindView(R.id.tv_loanDate)
    CustomerItemInfoView tv_loanDate;
    @BindView(R.id.tv_loanDueDate)
    CustomerItemInfoView tv_loanDueDate;
    @BindView(R.id.tv_deposit)
    CustomerItemInfoView tv_deposit;
    @BindView(R.id.tv_wages)
    CustomerItemInfoView tv_wages;
    @BindView(R.id.tv_creditCard)
    CustomerItemInfoView tv_creditCard;
    @BindView(R.id.tv_bill)
    CustomerItemInfoView tv_bill;
    @BindView(R.id.tv_financialTransaction)
    CustomerItemInfoView tv_financialTransaction;
    @BindView(R.id.tv_insurance)
    CustomerItemInfoView tv_insurance;
    @BindView(R.id.tv_preferentialPayment)
    CustomerItemInfoView tv_preferentialPayment;

    private String customerId;
    private String pageTitle;
    /**
     * The customer passed in by the caller; every dialog writes into this same object,
     * refreshItemViews reads from it, and its id keys every save request.
     */
    private BankCustomer bankCustomer;

    /**
     * Comes from the canEditAuth extra and is false when absent; it decides whether rows accept
     * taps and is also the second argument each row gets in setInfo.
     */
    private boolean canEditAuth;

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed(), which begins finishing the activity.
        setResult(RESULT_OK);
        super.onBackPressed();
        IntegratedMarketingActivity.this.finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_integrated_marketing_info;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so any other id falls through with
        // no action.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {

        // The caller must supply the bankCustomer extra: it is dereferenced below without a null
        // check, so a missing one throws NullPointerException while the screen starts.
        this.customerId = getIntent().getStringExtra("bankCustomerId");
        this.pageTitle = getIntent().getStringExtra("title");
        this.canEditAuth = getIntent().getBooleanExtra("canEditAuth", false);
        this.bankCustomer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");

        tv_title.setText(pageTitle);

        iv_back.setOnClickListener(this);

        v_customer_logo.setData(new CustomerLogoView.LogoModel(bankCustomer.getCustomeIcon2(), bankCustomer.getAbbreviation()));
        tv_name.setText(bankCustomer.getName());

        // Draws the starting values straight from the intent's customer; no fetch is made here, so
        // the screen shows exactly what the caller passed.
        refreshItemViews();

        // Numeric rows all follow this pattern: parse the typed text as a double in units of 万,
        // store it on bankCustomer, close the dialog, then save just that key. For example, typing
        // 12.5 stores 12.5, sends creditAmount with 12.5, and after a successful save the row
        // reads 12.5万.
        tv_creditAmount.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showEditDialog(mContext, "授信金额：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dialog, String input) {
                        // Empty or non-numeric input is refused with a notice. The field is
                        // set before the save, so a failed save still leaves the local value
                        // changed, although it is not redrawn until the next successful refresh.
                        try {
                            bankCustomer.setCreditAmount(Double.parseDouble(input));
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(mContext, "请输入有效数字");
                            return;
                        }
                        dialog.dismiss();
                        saveField("creditAmount", bankCustomer.getCreditAmount());
                    }
                });
            }
        });

        tv_loanAmount.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showEditDialog(mContext, "放款金额：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dialog, String input) {
                        try {
                            bankCustomer.setLoanAmount(Double.parseDouble(input));
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(mContext, "请输入有效数字");
                            return;
                        }
                        dialog.dismiss();
                        saveField("loanAmount", bankCustomer.getLoanAmount());
                    }
                });
            }
        });

        // Date rows store whatever string the date dialog returns, without parsing it, and send
        // that string unchanged under the loanDate key.
        tv_loanDate.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {
                    @Override
                    public void onDateConfirmed(Dialog dialog, String dateInfo) {
                        bankCustomer.setLoanDate(dateInfo);
                        dialog.dismiss();
                        saveField("loanDate", bankCustomer.getLoanDate());
                    }
                });
            }
        });

        tv_loanDueDate.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {
                    @Override
                    public void onDateConfirmed(Dialog dialog, String dateInfo) {
                        bankCustomer.setLoanDueDate(dateInfo);
                        dialog.dismiss();
                        saveField("loanDueDate", bankCustomer.getLoanDueDate());
                    }
                });
            }
        });

        tv_deposit.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showEditDialog(mContext, "存款业务：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dialog, String input) {
                        try {
                            bankCustomer.setDeposit(Double.parseDouble(input));
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(mContext, "请输入有效数字");
                            return;
                        }
                        dialog.dismiss();
                        saveField("deposit", bankCustomer.getDeposit());
                    }
                });
            }
        });

        tv_wages.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showEditDialog(mContext, "代发工资：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dialog, String input) {
                        try {
                            bankCustomer.setWages(Double.parseDouble(input));
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(mContext, "请输入有效数字");
                            return;
                        }
                        dialog.dismiss();
                        saveField("wages", bankCustomer.getWages());
                    }
                });
            }
        });

        tv_creditCard.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is 未开通 and index 1 is 已开通, so the chosen position maps directly to false
                // or true.
                List<String> items = new ArrayList<String>();
                items.add("未开通");
                items.add("已开通");

                DialogUtils.showListChoiceDialog(mContext, "信用卡状态：", items, new DialogUtils.SingleChoiceListener() {
                    @Override
                    public void onChoiceConfirmed(Dialog dialog, int index) {
                        // Any index other than 0 becomes true; refreshItemViews maps true back to
                        // 已开通 and false or null to 未开通.
                        bankCustomer.setCreditCard(index != 0);
                        dialog.dismiss();
                        saveField("creditCard", bankCustomer.getCreditCard());
                    }
                });
            }
        });

        tv_bill.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showEditDialog(mContext, "票据直贴：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dialog, String input) {
                        try {
                            bankCustomer.setBill(Double.parseDouble(input));
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(mContext, "请输入有效数字");
                            return;
                        }
                        dialog.dismiss();
                        saveField("bill", bankCustomer.getBill());
                    }
                });
            }
        });

        tv_financialTransaction.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showEditDialog(mContext, "对公理财：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dialog, String input) {
                        try {
                            bankCustomer.setFinancialTransaction(Double.parseDouble(input));
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(mContext, "请输入有效数字");
                            return;
                        }
                        dialog.dismiss();
                        saveField("financialTransaction", bankCustomer.getFinancialTransaction());
                    }
                });
            }
        });

        tv_insurance.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showEditDialog(mContext, "保险：", "万元", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dialog, String input) {
                        try {
                            bankCustomer.setInsurance(Double.parseDouble(input));
                        } catch (NumberFormatException e) {
                            ToastUtils.showToast(mContext, "请输入有效数字");
                            return;
                        }
                        dialog.dismiss();
                        saveField("insurance", bankCustomer.getInsurance());
                    }
                });
            }
        });

        tv_preferentialPayment.setOnClickListener(new CustomerItemInfoView.ItemClickListener() {
            @Override
            public void onClick(View v) {
                List<String> items = new ArrayList<String>();
                items.add("未开通");
                items.add("已开通");

                DialogUtils.showListChoiceDialog(mContext, "优惠付状态：", items, new DialogUtils.SingleChoiceListener() {
                    @Override
                    public void onChoiceConfirmed(Dialog dialog, int index) {
                        bankCustomer.setPreferentialPayment(index != 0);
                        dialog.dismiss();
                        saveField("preferentialPayment", bankCustomer.getPreferentialPayment());
                    }
                });
            }
        });

        // Permission is applied after all listeners are attached; with canEditAuth false every row
        // is both disabled and not clickable, so none of the dialogs above can open.
        tv_creditAmount.setEnabled(canEditAuth);
        tv_creditAmount.setClickable(canEditAuth);
        tv_loanAmount.setEnabled(canEditAuth);
        tv_loanAmount.setClickable(canEditAuth);
        tv_loanDate.setEnabled(canEditAuth);
        tv_loanDate.setClickable(canEditAuth);
        tv_loanDueDate.setEnabled(canEditAuth);
        tv_loanDueDate.setClickable(canEditAuth);
        tv_deposit.setEnabled(canEditAuth);
        tv_deposit.setClickable(canEditAuth);
        tv_wages.setEnabled(canEditAuth);
        tv_wages.setClickable(canEditAuth);
        tv_creditCard.setEnabled(canEditAuth);
        tv_creditCard.setClickable(canEditAuth);
        tv_bill.setEnabled(canEditAuth);
        tv_bill.setClickable(canEditAuth);
        tv_financialTransaction.setEnabled(canEditAuth);
        tv_financialTransaction.setClickable(canEditAuth);
        tv_insurance.setEnabled(canEditAuth);
        tv_insurance.setClickable(canEditAuth);
        tv_preferentialPayment.setEnabled(canEditAuth);
        tv_preferentialPayment.setClickable(canEditAuth);
    }

    /**
     * The name in this annotation must match the success string passed to saveVO.request in
     * saveFields; that match is how the response is routed here.
     */
    @ResponseSuccess(name = "respEditBankCustomer")
    void respEditBankCustomer(String result) {
        // The progress dialog is closed first so it goes away on every path, including a reply
        // that fails to parse.
        dismisDialog();

        try {
            JSONObject respInfo = new JSONObject(result);

            // Any code other than 0 counts as failure, and the rows are then not redrawn.
            if (respInfo.getInt("code") == 0) {

                refreshItemViews();
                ToastUtils.showToast(mContext, "保存成功");

                // getJSONObject throws JSONException when data is absent, which lands in the catch
                // block after the success toast has already been shown.
                JSONObject dataInfo = respInfo.getJSONObject("data");

                // The score is read under the key socre; a missing key or a value of 0 or less
                // shows no message.
                if (dataInfo != null && dataInfo.has("socre")) {
                    int score = dataInfo.getInt("socre");
                    if (score > 0) {
                        showScoreMessage(score);
                    }
                }

            } else {
                ToastUtils.showToast(mContext, "保存失败");
            }

        } catch (Exception e) {
            // Any parse or key error in the reply ends here and is reported to the user as a
            // failed save.
            e.printStackTrace();
            ToastUtils.showToast(mContext, "保存失败");
        }
    }

    /**
     * Transport or server error path; the in-memory bankCustomer keeps the value the dialog wrote,
     * but the row keeps showing the old text.
     */
    @ResponseError(name = "errorEditBankCustomer")
    void errorEditBankCustomer(VolleyError error) {
        dismisDialog();
        ToastUtils.showToast(mContext, "保存失败");
    }

    private void showScoreMessage(int score) {
        // The score is divided by 10 as a float, so 25 shows as 2.5 and 10 shows as 1.0.
        tv_last_msg.setText("成功登记客户信息，积分+" + score / 10F);
        tv_last_msg.setVisibility(View.VISIBLE);
        // Runs 5000 ms with 1000 ms ticks; only onFinish does anything, hiding the message about
        // five seconds after it appears.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The null check covers the activity being unbound before the five seconds end,
                // when the binding class sets this field to null.
                if (tv_last_msg != null) {
                    tv_last_msg.setText("");
                    tv_last_msg.setVisibility(View.GONE);
                }
                cancel();
            }
        }.start();
    }

    /**
     * Redraws every row from bankCustomer; it runs once at start and after each save answered with
     * code 0, and it is the only place row text is set.
     */
    private void refreshItemViews() {

        // Amounts are shown by appending 万 to the value's string form, so 12.5 becomes 12.5万 and 3
        // stored as a double becomes 3.0万.
        tv_creditAmount.setInfo(bankCustomer.getCreditAmount() + "万", canEditAuth);
        tv_loanAmount.setInfo(bankCustomer.getLoanAmount() + "万", canEditAuth);
        tv_loanDate.setInfo(bankCustomer.getLoanDate(), canEditAuth);
        tv_loanDueDate.setInfo(bankCustomer.getLoanDueDate(), canEditAuth);
        tv_deposit.setInfo(bankCustomer.getDeposit() + "万", canEditAuth);
        tv_wages.setInfo(bankCustomer.getWages() + "万", canEditAuth);

        // Null is treated like false, so a customer with no recorded card state shows 未开通.
        if (bankCustomer.getCreditCard() != null && bankCustomer.getCreditCard()) {
            tv_creditCard.setInfo("已开通", canEditAuth);
        } else {
            tv_creditCard.setInfo("未开通", canEditAuth);
        }

        tv_bill.setInfo(bankCustomer.getBill() + "万", canEditAuth);
        tv_financialTransaction.setInfo(bankCustomer.getFinancialTransaction()
                + "万", canEditAuth);
        tv_insurance.setInfo(bankCustomer.getInsurance() + "万", canEditAuth);
        if (bankCustomer.getPreferentialPayment() != null && bankCustomer.getPreferentialPayment()) {
            tv_preferentialPayment.setInfo("已开通", canEditAuth);
        } else {
            tv_preferentialPayment.setInfo("未开通", canEditAuth);
        }
    }

    /**
     * Wraps one key and value in a map so every single-field edit goes through the same saveFields
     * path.
     */
    private void saveField(String fieldName, Object fieldValue) {
        Map<String, Object> fields = new HashMap<String, Object>();
        fields.put(fieldName, fieldValue);

        this.saveFields(fields);
    }

    /**
     * 保存字段
     */
    private void saveFields(Map<String, Object> fields) {

        // A null map returns before the progress dialog opens, so no dialog is left waiting for a
        // callback that never comes.
        if (fields == null) {
            return;
        }

        showDialog("正在保存，请稍等...");

        BankCustomerSaveJzyVO saveVO = new BankCustomerSaveJzyVO();
        // Every request carries the customer id alongside the changed fields so the server knows
        // which record to update.
        saveVO.addParameter("id", bankCustomer.getId());

        Stream.of(fields).forEach(e -> saveVO.addParameter(e.getKey(), e.getValue()));

        // Starts the request; its outcome arrives in respEditBankCustomer or
        // errorEditBankCustomer, and each of them dismisses the dialog shown above.
        saveVO.request(this, "respEditBankCustomer", "errorEditBankCustomer");
    }

    /**
     * Turns null into an empty string and any other value into its default text, so 3.0 becomes
     * "3.0".
     */
    private String toDisplayString(Double value) {
        return value == null ? "" : value + "";
    }
}
