/*
 * Fills the development-financing activity's four view fields by finding required views by id, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches a given root view. unbind nulls each field and refuses to run
 * twice.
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

public class DevelopFinancingActivity_ViewBinding implements Unbinder {
  private DevelopFinancingActivity target;

  @UiThread
  public DevelopFinancingActivity_ViewBinding(DevelopFinancingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevelopFinancingActivity_ViewBinding(DevelopFinancingActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or has another type; the quoted field name labels that
    // failure.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopFinancingActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
