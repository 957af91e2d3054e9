/*
 * Wires the risk customer device list screen's back button, refresh layout and list into the
 * activity's fields, and clears them on unbind. Each lookup is required, so a layout lacking one
 * of the three ids fails while binding.
 */
package com.altanex.all.inspection.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RiskCustomerDeviceListActivity_ViewBinding implements Unbinder {
  private RiskCustomerDeviceListActivity target;

  @UiThread
  public RiskCustomerDeviceListActivity_ViewBinding(RiskCustomerDeviceListActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskCustomerDeviceListActivity_ViewBinding(RiskCustomerDeviceListActivity target,
      View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskCustomerDeviceListActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
