/*
 * Attaches the activity's four view fields to views looked up by id, and detaches them on unbind.
 * The views are found in the activity's window decor view or in a root view the caller passes in.
 * Each lookup must find a view of the expected type. unbind nulls the fields and may run only
 * once.
 */
package com.altanex.all.message.activity;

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

public class BankUserMessageListActivity_ViewBinding implements Unbinder {
  private BankUserMessageListActivity target;

  @UiThread
  public BankUserMessageListActivity_ViewBinding(BankUserMessageListActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankUserMessageListActivity_ViewBinding(BankUserMessageListActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and type under source; the quoted field name is used
    // only in the failure message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankUserMessageListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
