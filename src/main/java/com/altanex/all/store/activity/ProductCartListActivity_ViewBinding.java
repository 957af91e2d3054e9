/*
 * Binds the six views of ProductCartListActivity by id into its fields and clears them again. The
 * one-argument constructor searches the activity window's decor view, and findRequiredViewAsType
 * throws when an id is missing or has the wrong view type. unbind nulls every bound field and may
 * run once; a second call throws IllegalStateException because target is already null.
 */
package com.altanex.all.store.activity;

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

public class ProductCartListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a repeated call.
   */
  private ProductCartListActivity target;

  @UiThread
  public ProductCartListActivity_ViewBinding(ProductCartListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCartListActivity_ViewBinding(ProductCartListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_cart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tv_cart'", TextView.class);
    target.tv_settlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tv_settlement'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCartListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call throws at once.
    this.target = null;

    target.iv_back = null;
    target.tv_cart = null;
    target.tv_settlement = null;
    target.tv_score = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
