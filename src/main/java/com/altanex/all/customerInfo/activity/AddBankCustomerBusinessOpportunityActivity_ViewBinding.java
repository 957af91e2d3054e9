/*
 * Connects the activity's view fields to the views in its layout and releases them again. Each
 * constructor assigns the seventeen fields from a view hierarchy by ID; the one-argument form
 * searches the activity's whole window through its decor view. unbind may run at most once: it
 * clears the stored activity, then sets every bound field back to null.
 */
package com.altanex.all.customerInfo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalEditInfoView;

public class AddBankCustomerBusinessOpportunityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private AddBankCustomerBusinessOpportunityActivity target;

  @UiThread
  public AddBankCustomerBusinessOpportunityActivity_ViewBinding(
      AddBankCustomerBusinessOpportunityActivity target) {
    // The decor view is the window's root, so any view in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCustomerBusinessOpportunityActivity_ViewBinding(
      AddBankCustomerBusinessOpportunityActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the ID is absent or the view has
    // another type, so a layout missing any of these views stops binding at once.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.customerScale_rb_big = Utils.findRequiredViewAsType(source, R.id.customerScale_rb_big, "field 'customerScale_rb_big'", RadioButton.class);
    target.customerScale_rb_mid = Utils.findRequiredViewAsType(source, R.id.customerScale_rb_mid, "field 'customerScale_rb_mid'", RadioButton.class);
    target.customerScale_rb_small = Utils.findRequiredViewAsType(source, R.id.customerScale_rb_small, "field 'customerScale_rb_small'", RadioButton.class);
    target.privateEnterprise_rb_yes = Utils.findRequiredViewAsType(source, R.id.privateEnterprise_rb_yes, "field 'privateEnterprise_rb_yes'", RadioButton.class);
    target.privateEnterprise_rb_no = Utils.findRequiredViewAsType(source, R.id.privateEnterprise_rb_no, "field 'privateEnterprise_rb_no'", RadioButton.class);
    target.inclusiveSmallEnterprises_rb_yes = Utils.findRequiredViewAsType(source, R.id.inclusiveSmallEnterprises_rb_yes, "field 'inclusiveSmallEnterprises_rb_yes'", RadioButton.class);
    target.inclusiveSmallEnterprises_rb_no = Utils.findRequiredViewAsType(source, R.id.inclusiveSmallEnterprises_rb_no, "field 'inclusiveSmallEnterprises_rb_no'", RadioButton.class);
    target.firstLoanCustomer_rb_yes = Utils.findRequiredViewAsType(source, R.id.firstLoanCustomer_rb_yes, "field 'firstLoanCustomer_rb_yes'", RadioButton.class);
    target.firstLoanCustomer_rb_no = Utils.findRequiredViewAsType(source, R.id.firstLoanCustomer_rb_no, "field 'firstLoanCustomer_rb_no'", RadioButton.class);
    target.v_customerRemarks = Utils.findRequiredViewAsType(source, R.id.v_customerRemarks, "field 'v_customerRemarks'", CustomerItemVerticalEditInfoView.class);
    target.v_loanPurpose = Utils.findRequiredViewAsType(source, R.id.v_loanPurpose, "field 'v_loanPurpose'", CustomerItemVerticalEditInfoView.class);
    target.v_projectRemarks = Utils.findRequiredViewAsType(source, R.id.v_projectRemarks, "field 'v_projectRemarks'", CustomerItemVerticalEditInfoView.class);
    target.v_intendBanks = Utils.findRequiredViewAsType(source, R.id.v_intendBanks, "field 'v_intendBanks'", CustomerItemVerticalEditInfoView.class);
    target.v_customerBankAccount = Utils.findRequiredViewAsType(source, R.id.v_customerBankAccount, "field 'v_customerBankAccount'", CustomerItemVerticalEditInfoView.class);
    target.v_moneyRequireRemarks = Utils.findRequiredViewAsType(source, R.id.v_moneyRequireRemarks, "field 'v_moneyRequireRemarks'", CustomerItemVerticalEditInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCustomerBusinessOpportunityActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling every field leaves the activity with no references to its views after unbind.
    target.iv_back = null;
    target.tv_save = null;
    target.customerScale_rb_big = null;
    target.customerScale_rb_mid = null;
    target.customerScale_rb_small = null;
    target.privateEnterprise_rb_yes = null;
    target.privateEnterprise_rb_no = null;
    target.inclusiveSmallEnterprises_rb_yes = null;
    target.inclusiveSmallEnterprises_rb_no = null;
    target.firstLoanCustomer_rb_yes = null;
    target.firstLoanCustomer_rb_no = null;
    target.v_customerRemarks = null;
    target.v_loanPurpose = null;
    target.v_projectRemarks = null;
    target.v_intendBanks = null;
    target.v_customerBankAccount = null;
    target.v_moneyRequireRemarks = null;
  }
}
