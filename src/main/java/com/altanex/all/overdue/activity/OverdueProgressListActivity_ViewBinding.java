/*
 * Connects the list activity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under source and fails if a view is missing or has the wrong type. It keeps the activity
 * so that unbind can set every field back to null.
 */
package com.altanex.all.overdue.activity;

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

public class OverdueProgressListActivity_ViewBinding implements Unbinder {
  private OverdueProgressListActivity target;

  @UiThread
  public OverdueProgressListActivity_ViewBinding(OverdueProgressListActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverdueProgressListActivity_ViewBinding(OverdueProgressListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_overdue_msg = Utils.findRequiredViewAsType(source, R.id.tv_overdue_msg, "field 'tv_overdue_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverdueProgressListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what lets the null check above catch repeated calls.
    this.target = null;

    target.iv_back = null;
    target.tv_add = null;
    target.tv_days = null;
    target.tv_total_money = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_overdue_msg = null;
  }
}
