/*
 * Attaches the two RadioButton views of a RiskFragment layout to its fields, then later detaches
 * them. The constructor requires each id to be present in the source view with type RadioButton.
 * unbind nulls both fields and may run only once; a second call throws IllegalStateException.
 */
package com.altanex.all.risk.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class RiskFragment_ViewBinding implements Unbinder {
  private RiskFragment target;

  @UiThread
  public RiskFragment_ViewBinding(RiskFragment target, View source) {
    this.target = target;

    target.btn_monitor_dynamic = Utils.findRequiredViewAsType(source, R.id.btn_monitor_dynamic, "field 'btn_monitor_dynamic'", RadioButton.class);
    target.btn_monitor_list = Utils.findRequiredViewAsType(source, R.id.btn_monitor_list, "field 'btn_monitor_list'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_monitor_dynamic = null;
    target.btn_monitor_list = null;
  }
}
