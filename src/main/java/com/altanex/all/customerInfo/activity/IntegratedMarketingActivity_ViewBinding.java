/*
 * Connects IntegratedMarketingActivity's annotated view fields to views in its layout and later
 * disconnects them. The one-argument constructor searches from the activity window's decor view,
 * while the two-argument one assigns each field by id and expected class. findRequiredViewAsType
 * throws when a view is missing or of the wrong type, so the layout must contain every listed id.
 * unbind sets every field back to null, which is why delayed code in the activity checks its views
 * for null.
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
import com.altanex.all.customer.view.CustomerItemInfoView;
import com.altanex.all.customer.view.CustomerLogoView;

public class IntegratedMarketingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private IntegratedMarketingActivity target;

  @UiThread
  public IntegratedMarketingActivity_ViewBinding(IntegratedMarketingActivity target) {
    // The decor view is the window's root, so the lookups cover the whole content layout the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegratedMarketingActivity_ViewBinding(IntegratedMarketingActivity target, View source) {
    this.target = target;

    // The description string is used only in the exception message raised when the view is absent
    // or has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_customer_logo = Utils.findRequiredViewAsType(source, R.id.v_customer_logo, "field 'v_customer_logo'", CustomerLogoView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_last_msg = Utils.findRequiredViewAsType(source, R.id.tv_last_msg, "field 'tv_last_msg'", TextView.class);
    target.tv_creditAmount = Utils.findRequiredViewAsType(source, R.id.tv_creditAmount, "field 'tv_creditAmount'", CustomerItemInfoView.class);
    target.tv_loanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loanAmount, "field 'tv_loanAmount'", CustomerItemInfoView.class);
    target.tv_loanDate = Utils.findRequiredViewAsType(source, R.id.tv_loanDate, "field 'tv_loanDate'", CustomerItemInfoView.class);
    target.tv_loanDueDate = Utils.findRequiredViewAsType(source, R.id.tv_loanDueDate, "field 'tv_loanDueDate'", CustomerItemInfoView.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", CustomerItemInfoView.class);
    target.tv_wages = Utils.findRequiredViewAsType(source, R.id.tv_wages, "field 'tv_wages'", CustomerItemInfoView.class);
    target.tv_creditCard = Utils.findRequiredViewAsType(source, R.id.tv_creditCard, "field 'tv_creditCard'", CustomerItemInfoView.class);
    target.tv_bill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tv_bill'", CustomerItemInfoView.class);
    target.tv_financialTransaction = Utils.findRequiredViewAsType(source, R.id.tv_financialTransaction, "field 'tv_financialTransaction'", CustomerItemInfoView.class);
    target.tv_insurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tv_insurance'", CustomerItemInfoView.class);
    target.tv_preferentialPayment = Utils.findRequiredViewAsType(source, R.id.tv_preferentialPayment, "field 'tv_preferentialPayment'", CustomerItemInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegratedMarketingActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected along with the window; any later
    // access from the activity sees null.
    target.iv_back = null;
    target.tv_title = null;
    target.v_customer_logo = null;
    target.tv_name = null;
    target.tv_last_msg = null;
    target.tv_creditAmount = null;
    target.tv_loanAmount = null;
    target.tv_loanDate = null;
    target.tv_loanDueDate = null;
    target.tv_deposit = null;
    target.tv_wages = null;
    target.tv_creditCard = null;
    target.tv_bill = null;
    target.tv_financialTransaction = null;
    target.tv_insurance = null;
    target.tv_preferentialPayment = null;
  }
}
