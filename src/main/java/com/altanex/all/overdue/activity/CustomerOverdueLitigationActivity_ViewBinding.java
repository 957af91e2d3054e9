/*
 * Fills the litigation screen's view fields from its layout and clears them on unbind. The form
 * has three date texts, an enforcement-limitation field, two fee inputs, each with a state text,
 * three file lists and a save button. Every field must be found with the stated type, or
 * construction fails and names the field. The one-argument constructor searches the window's decor
 * view, so the content view must be set first. After unbind all these fields are null, so later
 * code in the activity must not use them.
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

/**
 * Binds the litigation form's dates, fees, fee states, file lists and save button.
 */
public class CustomerOverdueLitigationActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind clears the same activity and can detect a second call.
   */
  private CustomerOverdueLitigationActivity target;

  @UiThread
  public CustomerOverdueLitigationActivity_ViewBinding(CustomerOverdueLitigationActivity target) {
    // The decor view is the root of the whole window, so all ids in the content layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerOverdueLitigationActivity_ViewBinding(CustomerOverdueLitigationActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has a
    // different type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_sueDate = Utils.findRequiredViewAsType(source, R.id.tv_sueDate, "field 'tv_sueDate'", TextView.class);
    target.tv_judgeDate = Utils.findRequiredViewAsType(source, R.id.tv_judgeDate, "field 'tv_judgeDate'", TextView.class);
    target.tv_enforceDate = Utils.findRequiredViewAsType(source, R.id.tv_enforceDate, "field 'tv_enforceDate'", TextView.class);
    // The three text inputs are EditText, while the dates and fee states are TextView, so the
    // layout must use exactly these types.
    target.et_enforceLimitation = Utils.findRequiredViewAsType(source, R.id.et_enforceLimitation, "field 'et_enforceLimitation'", EditText.class);
    target.et_sueCost = Utils.findRequiredViewAsType(source, R.id.et_sueCost, "field 'et_sueCost'", EditText.class);
    target.et_preservationFee = Utils.findRequiredViewAsType(source, R.id.et_preservationFee, "field 'et_preservationFee'", EditText.class);
    target.tv_sueCostState = Utils.findRequiredViewAsType(source, R.id.tv_sueCostState, "field 'tv_sueCostState'", TextView.class);
    target.tv_preservationFeeState = Utils.findRequiredViewAsType(source, R.id.tv_preservationFeeState, "field 'tv_preservationFeeState'", TextView.class);
    // The three file lists are RecyclerViews; their adapters are set elsewhere, not in this
    // binding.
    target.lv_sueFiles = Utils.findRequiredViewAsType(source, R.id.lv_sueFiles, "field 'lv_sueFiles'", RecyclerView.class);
    target.lv_judgeFiles = Utils.findRequiredViewAsType(source, R.id.lv_judgeFiles, "field 'lv_judgeFiles'", RecyclerView.class);
    target.lv_executeFiles = Utils.findRequiredViewAsType(source, R.id.lv_executeFiles, "field 'lv_executeFiles'", RecyclerView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOverdueLitigationActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call is caught.
    this.target = null;

    // Releasing the references lets the views be freed while the activity object still exists.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_customer_name = null;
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
    target.tv_save = null;
  }
}
