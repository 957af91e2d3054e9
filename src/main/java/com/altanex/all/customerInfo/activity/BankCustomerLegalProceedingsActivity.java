/*
 * Shows one legal proceeding record, read-only. preInitData pulls the serialized proceeding and
 * the optional customer out of the launching intent, wires the back arrow to finish() and copies
 * each proceeding field into its labelled row. Nothing is reloaded afterwards, so the screen keeps
 * the record exactly as it was placed in the intent. Every bound view is dereferenced in
 * preInitData, so the generated binding must already have filled them by the time it runs.
 */
package com.altanex.all.customerInfo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CustomerJudicialRiskLegalProceedings;

/**
 * Read-only detail of one legal proceeding, from the extras under legalProceedingsKey and
 * bankCustomerKey (the customer may be null; the proceeding's customer name is shown then).
 */
public class BankCustomerLegalProceedingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Callers put the two extras under these keys. Both values must be Serializable, because they
     * are read back with getSerializableExtra and cast to the entity types.
     */
    public static final String legalProceedingsKey = "legalProceedings";
    public static final String bankCustomerKey = "bankCustomer";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.v_caseNo)
    CustomerItemVerticalInfoView v_caseNo;
    @BindView(R.id.v_caseReason)
    CustomerItemVerticalInfoView v_caseReason;
    @BindView(R.id.v_caseType)
    CustomerItemVerticalInfoView v_caseType;
    @BindView(R.id.v_court)
    CustomerItemVerticalInfoView v_court;
    @BindView(R.id.v_docType)
    CustomerItemVerticalInfoView v_docType;
    @BindView(R.id.v_publishDate)
    CustomerItemVerticalInfoView v_publishDate;
    @BindView(R.id.v_submitTime)
    CustomerItemVerticalInfoView v_submitTime;
    @BindView(R.id.v_plaintiffs)
    CustomerItemVerticalInfoView v_plaintiffs;
    @BindView(R.id.v_defendants)
    CustomerItemVerticalInfoView v_defendants;
    @BindView(R.id.v_legalPerson)
    CustomerItemVerticalInfoView v_legalPerson;
    @BindView(R.id.v_abstracts)
    CustomerItemVerticalInfoView v_abstracts;
    @BindView(R.id.v_detailContent)
    CustomerItemVerticalInfoView v_detailContent;

    /**
     * Set once in preInitData from the intent and read only there.
     */
    private CustomerJudicialRiskLegalProceedings legalProceedings;
    private BankCustomer bankCustomer;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_legal_proceedings_detail;
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so any other id falls to default
        // and is ignored.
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
        // The proceeding extra is required: if it is missing, legalProceedings is null and the
        // getTitle call below throws. Only the customer extra may be left out.
        legalProceedings = (CustomerJudicialRiskLegalProceedings) getIntent().getSerializableExtra(legalProceedingsKey);
        bankCustomer = (BankCustomer) getIntent().getSerializableExtra(bankCustomerKey);
        iv_back.setOnClickListener(this);
        tv_title.setText(legalProceedings.getTitle());
        // Prefers the bank customer's name when one was passed. A launch with only
        // legalProceedingsKey set shows getCustomerName() from the proceeding instead.
        tv_customer_name.setText(bankCustomer != null ? bankCustomer.getName() : legalProceedings.getCustomerName());
        // Each row gets the raw getter value, so how a null or empty value looks is decided by
        // CustomerItemVerticalInfoView.set.
        v_caseNo.set(legalProceedings.getCaseNo());
        v_caseReason.set(legalProceedings.getCaseReason());
        v_caseType.set(legalProceedings.getCaseType());
        v_court.set(legalProceedings.getCourt());
        v_docType.set(legalProceedings.getDocType());
        v_publishDate.set(legalProceedings.getPublishDate());
        v_submitTime.set(legalProceedings.getSubmitTime());
        v_plaintiffs.set(legalProceedings.getPlaintiffs());
        v_defendants.set(legalProceedings.getDefendants());
        v_legalPerson.set(legalProceedings.getLegalPerson());
        v_abstracts.set(legalProceedings.getAbstracts());
        v_detailContent.set(legalProceedings.getDetailContent());
    }
}
