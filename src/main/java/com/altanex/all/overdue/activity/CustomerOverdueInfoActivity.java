/*
 * Shows an overdue loan record in a form that is blank for entry, or filled and locked when an
 * Overdue comes in through the intent. Clicks on the customer, bank user, date and loan type
 * fields open a picker screen or dialog, and each result is written back into the matching
 * TextView, with the chosen loan type entry also kept in selectedLoanType. When an Overdue is
 * present, preInitData fills all eight data fields from it and disables them, so none of those
 * pickers can open.
 */
package com.altanex.all.overdue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.app.AppSettings;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.user.activity.BankUserSearchOnlyActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.KeyboardUtils2;
import com.altanex.all.utils.ToastUtils;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.dao.entity.Overdue;
import com.altanex.dao.entity.TypeLoan;
import com.altanex.utils.NumberUtils;

import java.util.List;

public class CustomerOverdueInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent key for the Serializable Overdue read in preInitData.
     */
    public static String OVERDUE_EXTRA = "overdue";
    /**
     * Both request codes are routed in onActivityResult to the customer or bank user field.
     */
    private static final int REQUEST_CUSTOMER = 100;
    private static final int REQUEST_BANK_USER = 101;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_loanBalance)
    EditText et_loanBalance;
    @BindView(R.id.et_loanMoneyAmount)
    EditText et_loanMoneyAmount;
    @BindView(R.id.et_overdueMoney)
    EditText et_overdueMoney;
    @BindView(R.id.et_receiptLoanNo)
    EditText et_receiptLoanNo;
    @BindView(R.id.tv_bankUser)
    TextView tv_bankUser;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_loan_type)
    TextView tv_loan_type;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_overdueDate)
    TextView tv_overdueDate;
    private String title;
    private Overdue overdue;
    /**
     * Set only from the loan type dialog, so it stays null until a type is picked.
     */
    CheckBoxEntity selectedLoanType;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_overdue_info;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before every click action, so it does not stay over a dialog or a
        // new screen.
        KeyboardUtils2.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bankUser:
                startActivityForResult(BankUserSearchOnlyActivity.class, REQUEST_BANK_USER);
                break;
            case R.id.tv_customer_name:
                Intent i = new Intent(mContext, CustomerFilterActivity.class);
                i.putExtra("pagefor", 600);
                startActivityForResult(i, REQUEST_CUSTOMER);
                break;
            case R.id.tv_overdueDate:
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {
                    @Override
                    public void onDateConfirmed(Dialog dialog, String date) {
                        // The picked date string goes straight into the overdue date field.
                        tv_overdueDate.setText(date);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_loan_type: {
                // Loan types come from the JSON text stored under KEY_LOAN_TYPES in AppSettings;
                // when that yields no list, a toast is shown instead of the dialog.
                List<TypeLoan> loanTypeList = JSON.parseArray(AppSettings.get(AppSettings.KEY_LOAN_TYPES), TypeLoan.class);

                if (loanTypeList != null) {
                    // Each TypeLoan becomes an unchecked entry of its name and id, in list order,
                    // so the dialog's position indexes entityList directly.
                    final List<CheckBoxEntity> entityList = Stream.of(loanTypeList).map(typeLoan -> new CheckBoxEntity(false, typeLoan.getName(), typeLoan.getId())).toList();
                    DialogUtils.showListChoiceDialog(mContext, "诉讼费状态", entityList, new DialogUtils.SingleChoiceListener() {

                        @Override
                        public void onChoiceConfirmed(Dialog dialog, int position) {
                            CheckBoxEntity selected = entityList.get(position);
                            tv_loan_type.setText(selected.getTitle());
                            // The whole entry is kept, so both the name and the id of the chosen
                            // type stay available.
                            selectedLoanType = selected;
                            dialog.dismiss();
                        }
                    });
                } else {
                    ToastUtils.showToast(mContext, "请联系管理员配置贷种");
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen customer or bank user is shown only when the result is RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CUSTOMER) {
            // Both branches expect the result intent to hold the chosen object under its class
            // name key.
            tv_customer_name.setText(((BankCustomer) data.getSerializableExtra("BankCustomer")).getName());
        } else if (requestCode == REQUEST_BANK_USER) {
            tv_bankUser.setText(((BankUser) data.getSerializableExtra("BankUser")).getName());
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_customer_name.setOnClickListener(this);
        tv_overdueDate.setOnClickListener(this);
        tv_bankUser.setOnClickListener(this);
        tv_loan_type.setOnClickListener(this);
        // Without this extra the form stays blank and every field remains clickable.
        overdue = (Overdue) getIntent().getSerializableExtra(OVERDUE_EXTRA);

        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if(overdue != null){
            tv_customer_name.setText(overdue.getCustomerName());
            tv_customer_name.setEnabled(false);
            tv_customer_name.setClickable(false);
            tv_bankUser.setText(overdue.getBankUserName());
            tv_bankUser.setEnabled(false);
            tv_bankUser.setClickable(false);
            // The loan type text is filled only when the record has a loan type id, but the field
            // is locked either way.
            if(!TextUtils.isEmpty(overdue.getLoanTypeId())){
                tv_loan_type.setText(overdue.getLoanTypeItemName());
            }
            tv_loan_type.setEnabled(false);
            tv_loan_type.setClickable(false);
            et_receiptLoanNo.setText(overdue.getReceiptLoanNo());
            et_receiptLoanNo.setEnabled(false);
            et_receiptLoanNo.setClickable(false);
            tv_overdueDate.setText(overdue.getOverdueDate());
            tv_overdueDate.setEnabled(false);
            tv_overdueDate.setClickable(false);
            // Amounts are turned into text by NumberUtils.formatDoubleToStr before being shown in
            // the locked fields.
            et_overdueMoney.setText(NumberUtils.formatDoubleToStr(overdue.getOverdueMoney()));
            et_overdueMoney.setEnabled(false);
            et_overdueMoney.setClickable(false);
            et_loanMoneyAmount.setText(NumberUtils.formatDoubleToStr(overdue.getLoanAmount()));
            et_loanMoneyAmount.setEnabled(false);
            et_loanMoneyAmount.setClickable(false);
            et_loanBalance.setText(NumberUtils.formatDoubleToStr(overdue.getLoanBalance()));
            et_loanBalance.setEnabled(false);
            et_loanBalance.setClickable(false);
        }
    }
}
