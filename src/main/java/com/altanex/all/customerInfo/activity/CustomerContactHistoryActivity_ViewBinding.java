/*
 * Finds the activity's four bound views by id and assigns them to its fields; on unbind it clears
 * those fields and its own reference.
 */
package com.altanex.all.customerInfo.activity;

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

public class CustomerContactHistoryActivity_ViewBinding implements Unbinder {
  private CustomerContactHistoryActivity target;

  @UiThread
  public CustomerContactHistoryActivity_ViewBinding(CustomerContactHistoryActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerContactHistoryActivity_ViewBinding(CustomerContactHistoryActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, with the field named in the
    // message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerContactHistoryActivity target = this.target;
    // Guards against unbinding twice: the first call sets target to null, so a repeat call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
