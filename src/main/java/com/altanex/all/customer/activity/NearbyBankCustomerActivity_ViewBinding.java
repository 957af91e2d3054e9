/*
 * Links NearbyBankCustomerActivity's seven view fields to its layout and clears them again. Each
 * field is looked up by id under the given root and type-checked, so the layout must contain every
 * listed view. unbind works once: it nulls the fields and rejects a second call.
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

public class NearbyBankCustomerActivity_ViewBinding implements Unbinder {
  private NearbyBankCustomerActivity target;

  @UiThread
  public NearbyBankCustomerActivity_ViewBinding(NearbyBankCustomerActivity target) {
    // The activity form searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyBankCustomerActivity_ViewBinding(NearbyBankCustomerActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_page_desc1 and tv_page_desc are separate ids: the activity writes the distance text to
    // the first and the total count to the second.
    target.tv_page_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_page_desc1, "field 'tv_page_desc1'", TextView.class);
    target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyBankCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above throw on any later call.
    this.target = null;

    target.iv_back = null;
    target.tv_filter = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_page_desc1 = null;
    target.tv_page_desc = null;
    target.tv_location = null;
  }
}
