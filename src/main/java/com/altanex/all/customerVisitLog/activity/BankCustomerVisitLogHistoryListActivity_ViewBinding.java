/*
 * Assigns the history screen's view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. The two-argument constructor does the lookups, and each must find a view of the stated
 * type. After unbind the activity's view fields are null, so code that runs later must not touch
 * them.
 */
package com.altanex.all.customerVisitLog.activity;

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

/**
 * Binds the visit-log history list, its refresh layout, page text and filter.
 */
public class BankCustomerVisitLogHistoryListActivity_ViewBinding implements Unbinder {
  private BankCustomerVisitLogHistoryListActivity target;

  @UiThread
  public BankCustomerVisitLogHistoryListActivity_ViewBinding(BankCustomerVisitLogHistoryListActivity target) {
    // The decor view holds the whole window, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCustomerVisitLogHistoryListActivity_ViewBinding(BankCustomerVisitLogHistoryListActivity target, View source) {
    // Kept so that unbind can reach the same activity and can tell whether it has already run.
    this.target = target;

    // A missing id or a view of another type fails right here and names the field, rather than
    // leaving a null to surface later.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCustomerVisitLogHistoryListActivity target = this.target;
    // Only one unbind is allowed; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught even if it comes during this method.
    this.target = null;

    // Dropping the view references lets the views be freed while the activity object lives on.
    target.iv_back = null;
    target.tv_page_desc = null;
    target.tv_filter = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
