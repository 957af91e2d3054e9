/*
 * Fills the six annotated view fields of BankCustomerMessageListActivity and clears them again.
 * The constructor looks up each id under a root view and casts it to the field's type; a missing
 * view or a view of another type fails at once. unbind sets the same fields to null and may be
 * called only once per binding.
 */
package com.altanex.all.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCustomerMessageListActivity_ViewBinding implements Unbinder {
  private BankCustomerMessageListActivity target;

  @UiThread
  public BankCustomerMessageListActivity_ViewBinding(BankCustomerMessageListActivity target) {
    // With no root given, views are looked up under the window's decor view, so this must run
    // after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCustomerMessageListActivity_ViewBinding(BankCustomerMessageListActivity target,
      View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_send_msg = Utils.findRequiredViewAsType(source, R.id.et_send_msg, "field 'et_send_msg'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCustomerMessageListActivity target = this.target;
    // target is nulled on the next line, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.et_send_msg = null;
    target.tv_send = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
