/*
 * Connects the fragment's three view fields to views in its layout and clears them again on
 * unbind.
 */
package com.altanex.all.customer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCustomerFollowedListFragment_ViewBinding implements Unbinder {
  private BankCustomerFollowedListFragment target;

  @UiThread
  public BankCustomerFollowedListFragment_ViewBinding(BankCustomerFollowedListFragment target,
      View source) {
    this.target = target;

    // Each lookup requires a view with the given id and type to exist; the quoted field name is
    // used in the error if it does not.
    target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCustomerFollowedListFragment target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the destroyed views.
    target.tv_page_desc = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
