/*
 * Binds a CreditVillageCustomersFragment's refresh layout, recycler view and page-count text by id
 * under the given root view, and unbind() nulls them again. No click listeners are set, so
 * unbinding has nothing else to clear. Every lookup is required, so a layout missing any of these
 * ids makes the constructor throw.
 */
package com.altanex.all.creditVillage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditVillageCustomersFragment_ViewBinding implements Unbinder {
  private CreditVillageCustomersFragment target;

  @UiThread
  public CreditVillageCustomersFragment_ViewBinding(CreditVillageCustomersFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditVillageCustomersFragment target = this.target;
    // A second unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_page_desc = null;
  }
}
