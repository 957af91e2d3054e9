/*
 * Looks up the activity's back button, monitor-list text, refresh layout and RecyclerView by id
 * and assigns them to its fields, then sets all four back to null on unbind.
 */
package com.altanex.all.inspection;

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

public class BankCustomerInspectionListActivity_ViewBinding implements Unbinder {
  private BankCustomerInspectionListActivity target;

  @UiThread
  public BankCustomerInspectionListActivity_ViewBinding(BankCustomerInspectionListActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the binding must
    // happen after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCustomerInspectionListActivity_ViewBinding(BankCustomerInspectionListActivity target,
                                                        View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view has another class,
    // so the layout must contain all four ids.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_monitor_list = Utils.findRequiredViewAsType(source, R.id.tv_monitor_list, "field 'tv_monitor_list'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCustomerInspectionListActivity target = this.target;
    // target is nulled on the first unbind, so calling it twice throws rather than clearing fields
    // on an instance it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_monitor_list = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
