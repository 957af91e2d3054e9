/*
 * Fills the four view fields of CompanyHolderActivity by looking up their ids and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, and the
 * other constructor searches the view it is given. A lookup fails if an id is missing or the view
 * has another type.
 */
package com.altanex.all.customerInfo.activity.base;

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

public class CompanyHolderActivity_ViewBinding implements Unbinder {
  private CompanyHolderActivity target;

  @UiThread
  public CompanyHolderActivity_ViewBinding(CompanyHolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyHolderActivity_ViewBinding(CompanyHolderActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHolderActivity target = this.target;
    // target is cleared before the fields are nulled, so unbinding twice is caught here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
