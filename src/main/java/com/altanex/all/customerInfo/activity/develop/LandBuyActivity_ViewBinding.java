/*
 * Sets LandBuyActivity's four annotated view fields from its layout and clears them on unbind. The
 * single-argument constructor uses the window's decor view as the search root. Every lookup
 * demands the id be present with the given type. unbind works once: it clears its activity
 * reference before the fields, so calling it again throws.
 */
package com.altanex.all.customerInfo.activity.develop;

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

public class LandBuyActivity_ViewBinding implements Unbinder {
  private LandBuyActivity activity;

  @UiThread
  public LandBuyActivity_ViewBinding(LandBuyActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LandBuyActivity_ViewBinding(LandBuyActivity activity, View source) {
    this.activity = activity;

    // The quoted field name appears only in the error thrown when the view is missing or of
    // another type.
    activity.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandBuyActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.iv_back = null;
    activity.tv_title = null;
    activity.refreshLayout = null;
    activity.recyclerView = null;
  }
}
