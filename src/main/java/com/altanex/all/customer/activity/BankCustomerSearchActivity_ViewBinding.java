/*
 * Connects a BankCustomerSearchActivity to four views in its layout and later lets them go. The
 * constructors find each view by resource id, check its type and store it in the activity's
 * fields. unbind works once: it nulls the same fields so the activity no longer holds the views.
 */
package com.altanex.all.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCustomerSearchActivity_ViewBinding implements Unbinder {
  private BankCustomerSearchActivity target;

  @UiThread
  public BankCustomerSearchActivity_ViewBinding(BankCustomerSearchActivity target) {
    // Without an explicit root, the window decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCustomerSearchActivity_ViewBinding(BankCustomerSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // so a layout missing any of these views fails here.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCustomerSearchActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_page_desc = null;
  }
}
