/*
 * Fills the activity's eleven view fields by looking up each id in a root view, and sets them back
 * to null on unbind. The one-argument constructor uses the window's decor view as that root, so it
 * needs the content view set first. Binding and unbinding must pair up: unbind clears target
 * before the fields, and a second call throws.
 */
package com.altanex.all.overdue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class CustomerOverdueInfoActivity_ViewBinding implements Unbinder {
  private CustomerOverdueInfoActivity target;

  @UiThread
  public CustomerOverdueInfoActivity_ViewBinding(CustomerOverdueInfoActivity target) {
    // Uses the whole window as the search root, which covers every view in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerOverdueInfoActivity_ViewBinding(CustomerOverdueInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, naming the field in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_overdueDate = Utils.findRequiredViewAsType(source, R.id.tv_overdueDate, "field 'tv_overdueDate'", TextView.class);
    target.tv_bankUser = Utils.findRequiredViewAsType(source, R.id.tv_bankUser, "field 'tv_bankUser'", TextView.class);
    target.tv_loan_type = Utils.findRequiredViewAsType(source, R.id.tv_loan_type, "field 'tv_loan_type'", TextView.class);
    target.et_loanMoneyAmount = Utils.findRequiredViewAsType(source, R.id.et_loanMoneyAmount, "field 'et_loanMoneyAmount'", EditText.class);
    target.et_overdueMoney = Utils.findRequiredViewAsType(source, R.id.et_overdueMoney, "field 'et_overdueMoney'", EditText.class);
    target.et_loanBalance = Utils.findRequiredViewAsType(source, R.id.et_loanBalance, "field 'et_loanBalance'", EditText.class);
    target.et_receiptLoanNo = Utils.findRequiredViewAsType(source, R.id.et_receiptLoanNo, "field 'et_receiptLoanNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOverdueInfoActivity target = this.target;
    // A second unbind fails here instead of touching fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.iv_back = null;
    target.tv_save = null;
    target.tv_title = null;
    target.tv_customer_name = null;
    target.tv_overdueDate = null;
    target.tv_bankUser = null;
    target.tv_loan_type = null;
    target.et_loanMoneyAmount = null;
    target.et_overdueMoney = null;
    target.et_loanBalance = null;
    target.et_receiptLoanNo = null;
  }
}
