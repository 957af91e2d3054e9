package com.altanex.all.risk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.SimpleWebView;

/**
 * Binds the title bar and web view of the quantified-risk chart page.
 */
public class RiskCustomerQuantifiedEchartsActivity_ViewBinding implements Unbinder {
  private RiskCustomerQuantifiedEchartsActivity target;

  @UiThread
  public RiskCustomerQuantifiedEchartsActivity_ViewBinding(RiskCustomerQuantifiedEchartsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskCustomerQuantifiedEchartsActivity_ViewBinding(RiskCustomerQuantifiedEchartsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.simpleWebView = Utils.findRequiredViewAsType(source, R.id.simpleWebView, "field 'simpleWebView'", SimpleWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskCustomerQuantifiedEchartsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_title = null;
    target.simpleWebView = null;
  }
}
