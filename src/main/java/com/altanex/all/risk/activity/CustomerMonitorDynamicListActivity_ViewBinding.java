/*
 * Binds the five views of CustomerMonitorDynamicListActivity to its fields and releases them
 * again. The constructors look up each id under the decor view or under a given root, and they
 * fail if a view is missing or of another class. unbind clears the target first, so a second call
 * throws, and then nulls each bound field.
 */
package com.altanex.all.risk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerLogoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerMonitorDynamicListActivity_ViewBinding implements Unbinder {
  private CustomerMonitorDynamicListActivity target;

  @UiThread
  public CustomerMonitorDynamicListActivity_ViewBinding(CustomerMonitorDynamicListActivity target) {
    // The decor view is used as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerMonitorDynamicListActivity_ViewBinding(CustomerMonitorDynamicListActivity target,
      View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.v_customer_logo = Utils.findRequiredViewAsType(source, R.id.v_customer_logo, "field 'v_customer_logo'", CustomerLogoView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerMonitorDynamicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated unbind call is detected and throws.
    this.target = null;

    target.iv_back = null;
    target.v_customer_logo = null;
    target.tv_customer_name = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
