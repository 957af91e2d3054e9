/*
 * Screen for creating or editing a bank customer's business opportunity. preInitData reads the
 * customer id and the optional records from the intent and registers the radio listeners. It then
 * checks buttons from the record being edited or, for a new record, from the latest record passed
 * in. onCheckedChanged keeps the scale and three yes/no fields in step with the checked buttons. A
 * save tap sends those fields with six text fields in a request whose replies arrive at resp or
 * error. A reply with code 0 sets RESULT_OK and closes the screen; any other outcome shows a toast
 * and lets the user save again.
 */
package com.altanex.all.customerInfo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.view.CustomerItemVerticalEditInfoView;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerAddBusinessOpportunityJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankCustomerBusinessOpportunity;

public class AddBankCustomerBusinessOpportunityActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Intent extra name under which a caller passes the latest opportunity, used to prefill a new
     * one.
     */
    public static String latestOpportunityKey = "intent_latestOpportunity";

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.customerScale_rb_big)
    RadioButton customerScale_rb_big;

    @BindView(R.id.customerScale_rb_mid)
    RadioButton customerScale_rb_mid;

    @BindView(R.id.customerScale_rb_small)
    RadioButton customerScale_rb_small;

    @BindView(R.id.privateEnterprise_rb_yes)
    RadioButton privateEnterprise_rb_yes;

    @BindView(R.id.privateEnterprise_rb_no)
    RadioButton privateEnterprise_rb_no;

    @BindView(R.id.inclusiveSmallEnterprises_rb_yes)
    RadioButton inclusiveSmallEnterprises_rb_yes;

    @BindView(R.id.inclusiveSmallEnterprises_rb_no)
    RadioButton inclusiveSmallEnterprises_rb_no;

    @BindView(R.id.firstLoanCustomer_rb_yes)
    RadioButton firstLoanCustomer_rb_yes;

    @BindView(R.id.firstLoanCustomer_rb_no)
    RadioButton firstLoanCustomer_rb_no;


    @BindView(R.id.v_customerRemarks)
    CustomerItemVerticalEditInfoView v_customerRemarks;
    @BindView(R.id.v_loanPurpose)
    CustomerItemVerticalEditInfoView v_loanPurpose;
    @BindView(R.id.v_projectRemarks)
    CustomerItemVerticalEditInfoView v_projectRemarks;
    @BindView(R.id.v_intendBanks)
    CustomerItemVerticalEditInfoView v_intendBanks;
    @BindView(R.id.v_customerBankAccount)
    CustomerItemVerticalEditInfoView v_customerBankAccount;
    @BindView(R.id.v_moneyRequireRemarks)
    CustomerItemVerticalEditInfoView v_moneyRequireRemarks;

    private String bankCustomerId;
    private BankCustomer bankCustomer;
    /**
     * Set only when editing; its id goes into the request, and its values fill the form.
     */
    private BankCustomerBusinessOpportunity businessOpportunity;
    /**
     * Read only when businessOpportunity is null, to preselect the radio choices.
     */
    private BankCustomerBusinessOpportunity latestOpportunity;

    /**
     * Builds the request from the current form state; the save button stays disabled until resp or
     * error runs.
     */
    private void submitBusinessOpportunity() {
        BaseJzyVO vo = new BankCustomerAddBusinessOpportunityJzyVO();
        // The id parameter is sent only in edit mode; a new opportunity goes out without one.
        if (businessOpportunity != null) {
            vo.addParameter("id", businessOpportunity.getId());
        }
        vo.addParameter("customerId", bankCustomerId);

        // These four values come from the fields onCheckedChanged writes, not from the buttons. An
        // unanswered question therefore sends the default: an empty scale or false.
        vo.addParameter("customerScale", customerScale);
        vo.addParameter("privateEnterprise", privateEnterprise);
        vo.addParameter("inclusiveSmallEnterprises", inclusiveSmallEnterprises);
        vo.addParameter("firstLoanCustomer", firstLoanCustomer);

        vo.addParameter("customerRemarks", v_customerRemarks.getContent());
        vo.addParameter("loanPurpose", v_loanPurpose.getContent());
        vo.addParameter("projectRemarks", v_projectRemarks.getContent());
        vo.addParameter("intendBanks", v_intendBanks.getContent());
        vo.addParameter("customerBankAccount", v_customerBankAccount.getContent());
        vo.addParameter("moneyRequireRemarks", v_moneyRequireRemarks.getContent());
        // The two names select the annotated methods that receive the reply: resp on success,
        // error on a network failure.
        vo.request(this, "resp", "error");
    }

    /**
     * Network failure path: shows a toast, closes the dialog and makes save clickable again after
     * onClick disabled it.
     */
    @ResponseError(name = "error")
    void error(VolleyError err) {
        ToastUtils.showToast(mContext, "网络不给力哦");
        dismisDialog();
        tv_save.setClickable(true);
    }

    @ResponseSuccess(name = "resp")
    void resp(String json) {
        try {
            // Made clickable again before parsing, so every outcome, including an exception below,
            // leaves save usable.
            tv_save.setClickable(true);
            JSONObject resp = JSON.parseObject(json);
            // A body that is not JSON, or one without code, throws here, and the catch handles it
            // as a failed submit.
            int errorCode = resp.getInteger("code");
            if (errorCode == 0) {
                ToastUtils.showToast(mContext, "提交成功");
                // Tells the caller that started this screen for a result that the save succeeded.
                setResult(RESULT_OK);
                finish();
                dismisDialog();
            } else {
                ToastUtils.showToast(mContext, "提交失败");
                dismisDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(mContext, "提交失败");
            dismisDialog();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_customer_business_opportunity_add;
    }

    /**
     * Radio state written by onCheckedChanged: the scale becomes 大, 中 or 小 once chosen, and each
     * flag is true only while the yes button of its pair was the last checked.
     */
    String customerScale = "";
    boolean privateEnterprise = false;
    boolean inclusiveSmallEnterprises = false;
    boolean firstLoanCustomer = false;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only check events write and uncheck events are skipped, so a value stays until another
        // button of the group sets it.
        if (isChecked) {
            switch (compoundButton.getId()) {
                case R.id.customerScale_rb_big:
                    customerScale = "大";
                    break;
                case R.id.customerScale_rb_mid:
                    customerScale = "中";
                    break;
                case R.id.customerScale_rb_small:
                    customerScale = "小";
                    break;
                case R.id.privateEnterprise_rb_yes:
                    privateEnterprise = true;
                    break;
                case R.id.privateEnterprise_rb_no:
                    privateEnterprise = false;
                    break;
                case R.id.inclusiveSmallEnterprises_rb_yes:
                    inclusiveSmallEnterprises = true;
                    break;
                case R.id.inclusiveSmallEnterprises_rb_no:
                    inclusiveSmallEnterprises = false;
                    break;
                case R.id.firstLoanCustomer_rb_yes:
                    firstLoanCustomer = true;
                    break;
                case R.id.firstLoanCustomer_rb_no:
                    firstLoanCustomer = false;
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                tv_save.setClickable(false);//避免快速连续点击
                submitBusinessOpportunity();
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Sent as the customerId parameter of every submit.
        bankCustomerId = getIntent().getStringExtra("bankCustomerId");
        bankCustomer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");
        businessOpportunity = (BankCustomerBusinessOpportunity) getIntent().getSerializableExtra("businessOpportunity");
        latestOpportunity = (BankCustomerBusinessOpportunity) getIntent().getSerializableExtra(latestOpportunityKey);

        // Listeners are registered before the setChecked calls below, so prefilled choices pass
        // through onCheckedChanged and reach the submitted fields; in the reverse order a
        // prefilled form would still send the defaults.
        customerScale_rb_big.setOnCheckedChangeListener(this);
        customerScale_rb_mid.setOnCheckedChangeListener(this);
        customerScale_rb_small.setOnCheckedChangeListener(this);
        privateEnterprise_rb_yes.setOnCheckedChangeListener(this);
        privateEnterprise_rb_no.setOnCheckedChangeListener(this);
        inclusiveSmallEnterprises_rb_yes.setOnCheckedChangeListener(this);
        inclusiveSmallEnterprises_rb_no.setOnCheckedChangeListener(this);
        firstLoanCustomer_rb_yes.setOnCheckedChangeListener(this);
        firstLoanCustomer_rb_no.setOnCheckedChangeListener(this);
        // Null flags leave both buttons unchecked.
        if (businessOpportunity != null) {
            //修改
            if (!TextUtils.isEmpty(businessOpportunity.getCustomerScale())) {
                // The stored scale is matched against the three labels; any other value leaves all
                // scale buttons unchecked and customerScale empty.
                if ("大".equalsIgnoreCase(businessOpportunity.getCustomerScale())) {
                    customerScale_rb_big.setChecked(true);
                } else if ("中".equalsIgnoreCase(businessOpportunity.getCustomerScale())) {
                    customerScale_rb_mid.setChecked(true);
                } else if ("小".equalsIgnoreCase(businessOpportunity.getCustomerScale())) {
                    customerScale_rb_small.setChecked(true);
                }
            }
            if(businessOpportunity.getPrivateEnterprise()!=null){
                if(businessOpportunity.getPrivateEnterprise()) {
                    privateEnterprise_rb_yes.setChecked(true);
                } else {
                    privateEnterprise_rb_no.setChecked(true);
                }
            }
            if(businessOpportunity.getInclusiveSmallEnterprises()!=null){
                if(businessOpportunity.getInclusiveSmallEnterprises()) {
                    inclusiveSmallEnterprises_rb_yes.setChecked(true);
                } else {
                    inclusiveSmallEnterprises_rb_no.setChecked(true);
                }
            }
            if(businessOpportunity.getFirstLoanCustomer()!=null){
                if(businessOpportunity.getFirstLoanCustomer()) {
                    firstLoanCustomer_rb_yes.setChecked(true);
                } else {
                    firstLoanCustomer_rb_no.setChecked(true);
                }
            }
            // Text fields are filled only in edit mode.
            v_customerRemarks.set(businessOpportunity.getCustomerRemarks());
            v_loanPurpose.set(businessOpportunity.getLoanPurpose());
            v_projectRemarks.set(businessOpportunity.getProjectRemarks());
            v_intendBanks.set(businessOpportunity.getIntendBanks());
            v_customerBankAccount.set(businessOpportunity.getCustomerBankAccount());
            v_moneyRequireRemarks.set(businessOpportunity.getMoneyRequireRemarks());
        } else {
            //新建
            if (latestOpportunity != null) {
                // New mode copies only the scale and the three yes/no choices from the latest
                // record; the text fields are not filled.
                if (!TextUtils.isEmpty(latestOpportunity.getCustomerScale())) {
                    if ("大".equalsIgnoreCase(latestOpportunity.getCustomerScale())) {
                        customerScale_rb_big.setChecked(true);
                    } else if ("中".equalsIgnoreCase(latestOpportunity.getCustomerScale())) {
                        customerScale_rb_mid.setChecked(true);
                    } else if ("小".equalsIgnoreCase(latestOpportunity.getCustomerScale())) {
                        customerScale_rb_small.setChecked(true);
                    }
                }

                if(latestOpportunity.getPrivateEnterprise()!=null){
                    if(latestOpportunity.getPrivateEnterprise()) {
                        privateEnterprise_rb_yes.setChecked(true);
                    } else {
                        privateEnterprise_rb_no.setChecked(true);
                    }
                }
                if(latestOpportunity.getInclusiveSmallEnterprises()!=null){
                    if(latestOpportunity.getInclusiveSmallEnterprises()) {
                        inclusiveSmallEnterprises_rb_yes.setChecked(true);
                    } else {
                        inclusiveSmallEnterprises_rb_no.setChecked(true);
                    }
                }
                if(latestOpportunity.getFirstLoanCustomer()!=null){
                    if(latestOpportunity.getFirstLoanCustomer()) {
                        firstLoanCustomer_rb_yes.setChecked(true);
                    } else {
                        firstLoanCustomer_rb_no.setChecked(true);
                    }
                }
            }
        }

        //点击事件
        iv_back.setOnClickListener(this);
        // Back and save taps are handled only from here on, after the prefill.
        tv_save.setOnClickListener(this);
    }
}
