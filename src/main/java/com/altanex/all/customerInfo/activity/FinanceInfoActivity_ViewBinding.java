/*
 * Binds the activity's annotated view fields to views found by id, and clears them again on
 * unbind. Each constructor looks up the fourteen views under a source view, and unbind nulls the
 * same fields so later callbacks, such as the score timer, find null instead of stale views.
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

public class FinanceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private FinanceInfoActivity target;

  @UiThread
  public FinanceInfoActivity_ViewBinding(FinanceInfoActivity target) {
    // Without an explicit source, lookups start from the window's decor view, so the views must
    // already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceInfoActivity_ViewBinding(FinanceInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // field name goes into that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_customer_logo = Utils.findRequiredViewAsType(source, R.id.v_customer_logo, "field 'v_customer_logo'", CustomerLogoView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_last_msg = Utils.findRequiredViewAsType(source, R.id.tv_last_msg, "field 'tv_last_msg'", TextView.class);
    target.tv_loan_require_amount = Utils.findRequiredViewAsType(source, R.id.tv_loan_require_amount, "field 'tv_loan_require_amount'", CustomerItemInfoView.class);
    target.tv_loan_products = Utils.findRequiredViewAsType(source, R.id.tv_loan_products, "field 'tv_loan_products'", CustomerItemInfoView.class);
    target.tv_annual_income = Utils.findRequiredViewAsType(source, R.id.tv_annual_income, "field 'tv_annual_income'", CustomerItemInfoView.class);
    target.tv_net_profit = Utils.findRequiredViewAsType(source, R.id.tv_net_profit, "field 'tv_net_profit'", CustomerItemInfoView.class);
    target.tv_total_assets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'tv_total_assets'", CustomerItemInfoView.class);
    target.tv_bank_debt = Utils.findRequiredViewAsType(source, R.id.tv_bank_debt, "field 'tv_bank_debt'", CustomerItemInfoView.class);
    target.tv_collateral_situation = Utils.findRequiredViewAsType(source, R.id.tv_collateral_situation, "field 'tv_collateral_situation'", CustomerItemInfoView.class);
    target.tv_tax_rating = Utils.findRequiredViewAsType(source, R.id.tv_tax_rating, "field 'tv_tax_rating'", CustomerItemInfoView.class);
    target.tv_electricity_expenditure = Utils.findRequiredViewAsType(source, R.id.tv_electricity_expenditure, "field 'tv_electricity_expenditure'", CustomerItemInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceInfoActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null. An overriding
    // unbind must call this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a new bound view field needs a line
    // in both places.
    target.iv_back = null;
    target.tv_title = null;
    target.v_customer_logo = null;
    target.tv_name = null;
    target.tv_last_msg = null;
    target.tv_loan_require_amount = null;
    target.tv_loan_products = null;
    target.tv_annual_income = null;
    target.tv_net_profit = null;
    target.tv_total_assets = null;
    target.tv_bank_debt = null;
    target.tv_collateral_situation = null;
    target.tv_tax_rating = null;
    target.tv_electricity_expenditure = null;
  }
}
