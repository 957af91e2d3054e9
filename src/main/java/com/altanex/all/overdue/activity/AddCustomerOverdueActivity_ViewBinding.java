/*
 * Connects each view field of AddCustomerOverdueActivity to its widget in the layout through
 * ButterKnife's Utils lookups, and sets those fields back to null in unbind. The one-argument
 * constructor searches the activity window's decor view, so the content view must be set before
 * binding. Every lookup is required: if an id is missing, or the view is not of the expected
 * class, binding throws with a message naming the field. unbind may run only once for a given
 * binding.
 */
package com.altanex.all.overdue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class AddCustomerOverdueActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound marker too: unbind sets it to null, and a second unbind then fails.
   */
  private AddCustomerOverdueActivity target;

  @UiThread
  public AddCustomerOverdueActivity_ViewBinding(AddCustomerOverdueActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomerOverdueActivity_ViewBinding(AddCustomerOverdueActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the given class. The quoted string names
    // the field in the error if the view is absent or of another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_overdueDate = Utils.findRequiredViewAsType(source, R.id.tv_overdueDate, "field 'tv_overdueDate'", TextView.class);
    target.tv_bankUser = Utils.findRequiredViewAsType(source, R.id.tv_bankUser, "field 'tv_bankUser'", TextView.class);
    target.tv_loan_type = Utils.findRequiredViewAsType(source, R.id.tv_loan_type, "field 'tv_loan_type'", TextView.class);
    // Amount fields are EditText so the user can type them, while dates and states are TextView
    // widgets filled by the activity.
    target.et_loanMoneyAmount = Utils.findRequiredViewAsType(source, R.id.et_loanMoneyAmount, "field 'et_loanMoneyAmount'", EditText.class);
    target.et_overdueMoney = Utils.findRequiredViewAsType(source, R.id.et_overdueMoney, "field 'et_overdueMoney'", EditText.class);
    target.tv_sueDate = Utils.findRequiredViewAsType(source, R.id.tv_sueDate, "field 'tv_sueDate'", TextView.class);
    target.tv_judgeDate = Utils.findRequiredViewAsType(source, R.id.tv_judgeDate, "field 'tv_judgeDate'", TextView.class);
    target.tv_enforceDate = Utils.findRequiredViewAsType(source, R.id.tv_enforceDate, "field 'tv_enforceDate'", TextView.class);
    target.et_enforceLimitation = Utils.findRequiredViewAsType(source, R.id.et_enforceLimitation, "field 'et_enforceLimitation'", EditText.class);
    target.et_sueCost = Utils.findRequiredViewAsType(source, R.id.et_sueCost, "field 'et_sueCost'", EditText.class);
    target.et_preservationFee = Utils.findRequiredViewAsType(source, R.id.et_preservationFee, "field 'et_preservationFee'", EditText.class);
    target.tv_sueCostState = Utils.findRequiredViewAsType(source, R.id.tv_sueCostState, "field 'tv_sueCostState'", TextView.class);
    target.tv_preservationFeeState = Utils.findRequiredViewAsType(source, R.id.tv_preservationFeeState, "field 'tv_preservationFeeState'", TextView.class);
    // The three file lists and the photo list are RecyclerView widgets; adapters for them have to
    // be attached by the activity.
    target.lv_sueFiles = Utils.findRequiredViewAsType(source, R.id.lv_sueFiles, "field 'lv_sueFiles'", RecyclerView.class);
    target.lv_judgeFiles = Utils.findRequiredViewAsType(source, R.id.lv_judgeFiles, "field 'lv_judgeFiles'", RecyclerView.class);
    target.lv_executeFiles = Utils.findRequiredViewAsType(source, R.id.lv_executeFiles, "field 'lv_executeFiles'", RecyclerView.class);
    // Found as a plain View with no cast, so any widget class with this id satisfies the binding.
    target.ll_progress_add = Utils.findRequiredView(source, R.id.ll_progress_add, "field 'll_progress_add'");
    target.tv_progress_bankUser = Utils.findRequiredViewAsType(source, R.id.tv_progress_bankUser, "field 'tv_progress_bankUser'", TextView.class);
    target.tv_progress_progressDate = Utils.findRequiredViewAsType(source, R.id.tv_progress_progressDate, "field 'tv_progress_progressDate'", TextView.class);
    target.et_progress_title = Utils.findRequiredViewAsType(source, R.id.et_progress_title, "field 'et_progress_title'", EditText.class);
    target.et_progress_description = Utils.findRequiredViewAsType(source, R.id.et_progress_description, "field 'et_progress_description'", EditText.class);
    target.et_progress_money = Utils.findRequiredViewAsType(source, R.id.et_progress_money, "field 'et_progress_money'", EditText.class);
    target.lv_photos = Utils.findRequiredViewAsType(source, R.id.lv_photos, "field 'lv_photos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local variable and nulls the field before clearing views, so a
    // repeated call hits the check below and throws IllegalStateException.
    AddCustomerOverdueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, the activity must not touch these fields, since each one reads as null.
    target.iv_back = null;
    target.tv_save = null;
    target.tv_title = null;
    target.tv_customer_name = null;
    target.tv_overdueDate = null;
    target.tv_bankUser = null;
    target.tv_loan_type = null;
    target.et_loanMoneyAmount = null;
    target.et_overdueMoney = null;
    target.tv_sueDate = null;
    target.tv_judgeDate = null;
    target.tv_enforceDate = null;
    target.et_enforceLimitation = null;
    target.et_sueCost = null;
    target.et_preservationFee = null;
    target.tv_sueCostState = null;
    target.tv_preservationFeeState = null;
    target.lv_sueFiles = null;
    target.lv_judgeFiles = null;
    target.lv_executeFiles = null;
    target.ll_progress_add = null;
    target.tv_progress_bankUser = null;
    target.tv_progress_progressDate = null;
    target.et_progress_title = null;
    target.et_progress_description = null;
    target.et_progress_money = null;
    target.lv_photos = null;
  }
}
