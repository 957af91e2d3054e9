/*
 * ButterKnife binding that finds five required views by id in the product detail activity and
 * assigns them to its fields. The one-argument constructor uses the window's decor view as the
 * root for those lookups. unbind sets all five fields back to null and can be called only once.
 */
package com.altanex.all.product.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.product.view.ProductShareView;
import com.altanex.all.widget.SimpleWebView;

public class ProductDetailWebViewActivity_ViewBinding implements Unbinder {
  private ProductDetailWebViewActivity target;

  @UiThread
  public ProductDetailWebViewActivity_ViewBinding(ProductDetailWebViewActivity target) {
    // Uses the whole window as the search root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailWebViewActivity_ViewBinding(ProductDetailWebViewActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.simpleWebView = Utils.findRequiredViewAsType(source, R.id.simpleWebView, "field 'simpleWebView'", SimpleWebView.class);
    target.productShareView = Utils.findRequiredViewAsType(source, R.id.productShareView, "field 'productShareView'", ProductShareView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailWebViewActivity target = this.target;
    // The target is cleared below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_title = null;
    target.simpleWebView = null;
    target.productShareView = null;
    target.btn_share = null;
  }
}
