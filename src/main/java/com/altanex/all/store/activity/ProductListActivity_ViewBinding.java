/*
 * Binds the eleven views of ProductListActivity by id into its fields and clears them again. The
 * one-argument constructor searches the activity window's decor view. Typed fields use
 * findRequiredViewAsType, which throws on a missing id or a wrong view type, while rl_bottom and
 * rl_score are plain View fields and use findRequiredView. unbind may run once: it clears target
 * first and then nulls every bound field, and a second call throws IllegalStateException.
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

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; null marks bindings already cleared.
   */
  private ProductListActivity target;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // rl_bottom is declared as a plain View, so no type check is made for it.
    target.rl_bottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.tv_cart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tv_cart'", TextView.class);
    target.tv_settlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tv_settlement'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.rl_score = Utils.findRequiredView(source, R.id.rl_score, "field 'rl_score'");
    target.tv_order_history = Utils.findRequiredViewAsType(source, R.id.tv_order_history, "field 'tv_order_history'", TextView.class);
    target.tv_score_rule = Utils.findRequiredViewAsType(source, R.id.tv_score_rule, "field 'tv_score_rule'", TextView.class);
    target.tv_score_products_count = Utils.findRequiredViewAsType(source, R.id.tv_score_products_count, "field 'tv_score_products_count'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields still be cleared after the member is set to null.
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rl_bottom = null;
    target.tv_cart = null;
    target.tv_settlement = null;
    target.tv_score = null;
    target.rl_score = null;
    target.tv_order_history = null;
    target.tv_score_rule = null;
    target.tv_score_products_count = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
