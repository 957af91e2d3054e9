/*
 * Assigns the home and mine radio buttons of CustomerUserMainActivity from the given root view,
 * and nulls them on unbind. A second unbind throws instead of passing silently.
 */
package com.altanex.all.customerUser.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

/**
 * Binds the two bottom tabs of the customer-user main page.
 */
public class CustomerUserMainActivity_ViewBinding implements Unbinder {
  private CustomerUserMainActivity target;

  @UiThread
  public CustomerUserMainActivity_ViewBinding(CustomerUserMainActivity target) {
    // The window's decor view is the search root, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerUserMainActivity_ViewBinding(CustomerUserMainActivity target, View source) {
    this.target = target;

    // Both buttons are required: a missing id or a view that is not a RadioButton throws here.
    target.btn_home = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btn_home'", RadioButton.class);
    target.btn_mine = Utils.findRequiredViewAsType(source, R.id.btn_mine, "field 'btn_mine'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerUserMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the check above.
    this.target = null;

    target.btn_home = null;
    target.btn_mine = null;
  }
}
