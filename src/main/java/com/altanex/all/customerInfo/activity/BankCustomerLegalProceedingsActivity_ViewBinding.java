/*
 * Fills the @BindView fields of BankCustomerLegalProceedingsActivity by finding each id under a
 * source view, and nulls them again on unbind. The one-argument constructor uses the window's
 * decor view as the source, so it can only find views once the content layout is in place. The
 * target field doubles as the bound flag: it is non-null while bound and null after unbind.
 */
package com.altanex.all.customerInfo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;

/**
 * Binds the annotated view fields of BankCustomerLegalProceedingsActivity; unbind() may be called once.
 */
public class BankCustomerLegalProceedingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() checks it to catch a second call.
     */
    private BankCustomerLegalProceedingsActivity target;

    @UiThread
    public BankCustomerLegalProceedingsActivity_ViewBinding(BankCustomerLegalProceedingsActivity target) {
        // The decor view is the root of the whole window, so every id in the content layout is
        // found somewhere under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCustomerLegalProceedingsActivity_ViewBinding(BankCustomerLegalProceedingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted field name is only used in that error message. A layout missing
        // any of these fifteen ids therefore fails here at bind time, not later in preInitData.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        target.v_caseNo = Utils.findRequiredViewAsType(source, R.id.v_caseNo, "field 'v_caseNo'", CustomerItemVerticalInfoView.class);
        target.v_caseReason = Utils.findRequiredViewAsType(source, R.id.v_caseReason, "field 'v_caseReason'", CustomerItemVerticalInfoView.class);
        target.v_caseType = Utils.findRequiredViewAsType(source, R.id.v_caseType, "field 'v_caseType'", CustomerItemVerticalInfoView.class);
        target.v_court = Utils.findRequiredViewAsType(source, R.id.v_court, "field 'v_court'", CustomerItemVerticalInfoView.class);
        target.v_docType = Utils.findRequiredViewAsType(source, R.id.v_docType, "field 'v_docType'", CustomerItemVerticalInfoView.class);
        target.v_publishDate = Utils.findRequiredViewAsType(source, R.id.v_publishDate, "field 'v_publishDate'", CustomerItemVerticalInfoView.class);
        target.v_submitTime = Utils.findRequiredViewAsType(source, R.id.v_submitTime, "field 'v_submitTime'", CustomerItemVerticalInfoView.class);
        target.v_plaintiffs = Utils.findRequiredViewAsType(source, R.id.v_plaintiffs, "field 'v_plaintiffs'", CustomerItemVerticalInfoView.class);
        target.v_defendants = Utils.findRequiredViewAsType(source, R.id.v_defendants, "field 'v_defendants'", CustomerItemVerticalInfoView.class);
        target.v_legalPerson = Utils.findRequiredViewAsType(source, R.id.v_legalPerson, "field 'v_legalPerson'", CustomerItemVerticalInfoView.class);
        target.v_abstracts = Utils.findRequiredViewAsType(source, R.id.v_abstracts, "field 'v_abstracts'", CustomerItemVerticalInfoView.class);
        target.v_detailContent = Utils.findRequiredViewAsType(source, R.id.v_detailContent, "field 'v_detailContent'", CustomerItemVerticalInfoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCustomerLegalProceedingsActivity target = this.target;
        // A second unbind() finds target already null and throws, so a double unbind shows up as
        // an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops holding the activity even though the
        // fields are nulled afterwards.
        this.target = null;

        // After these assignments the activity's view fields are null, and any code that still
        // touches them will fail.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_customer_name = null;
        target.v_caseNo = null;
        target.v_caseReason = null;
        target.v_caseType = null;
        target.v_court = null;
        target.v_docType = null;
        target.v_publishDate = null;
        target.v_submitTime = null;
        target.v_plaintiffs = null;
        target.v_defendants = null;
        target.v_legalPerson = null;
        target.v_abstracts = null;
        target.v_detailContent = null;
    }
}
