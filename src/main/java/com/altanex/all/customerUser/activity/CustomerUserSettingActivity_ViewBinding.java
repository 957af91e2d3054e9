/*
 * Assigns the back arrow, the three password fields and the submit and log-out buttons of
 * CustomerUserSettingActivity, and nulls them on unbind. Every view is required, so a layout
 * missing any id, or holding a view of the wrong class, fails at bind time.
 */
package com.altanex.all.customerUser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

/**
 * Binds the password fields and the submit and log-out buttons.
 */
public class CustomerUserSettingActivity_ViewBinding implements Unbinder {
  private CustomerUserSettingActivity target;

  @UiThread
  public CustomerUserSettingActivity_ViewBinding(CustomerUserSettingActivity target) {
    // The window's decor view is the search root, so the binding can only run after the content
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerUserSettingActivity_ViewBinding(CustomerUserSettingActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The three password fields must be EditText views; changePassword reads their text through
    // getText().
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerUserSettingActivity target = this.target;
    // A second unbind() throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_old_password = null;
    target.et_new_password = null;
    target.et_confirm_password = null;
    target.tv_submit = null;
    target.tv_logout = null;
  }
}
