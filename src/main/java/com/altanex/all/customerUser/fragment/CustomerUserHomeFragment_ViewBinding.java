/*
 * Binds the home fragment's refresh layout and device grid to views from the layout, and clears
 * them again on unbind.
 */
package com.altanex.all.customerUser.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerUserHomeFragment_ViewBinding implements Unbinder {
  private CustomerUserHomeFragment target;

  @UiThread
  public CustomerUserHomeFragment_ViewBinding(CustomerUserHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // text names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lv_devices = Utils.findRequiredViewAsType(source, R.id.lv_devices, "field 'lv_devices'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerUserHomeFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lv_devices = null;
  }
}
