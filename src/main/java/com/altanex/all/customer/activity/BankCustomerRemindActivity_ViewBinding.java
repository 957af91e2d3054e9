/*
 * Fills the four annotated view fields of BankCustomerRemindActivity and clears them again. The
 * constructor looks up each id under a root view and casts it, failing at once if a view is
 * missing or has the wrong type. unbind nulls the same fields and works only once.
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

public class BankCustomerRemindActivity_ViewBinding implements Unbinder {
  private BankCustomerRemindActivity target;

  @UiThread
  public BankCustomerRemindActivity_ViewBinding(BankCustomerRemindActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCustomerRemindActivity_ViewBinding(BankCustomerRemindActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCustomerRemindActivity target = this.target;
    // The next line clears target, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_page_desc = null;
  }
}
