/*
 * Connects AdministrativeLicensingActivity's four view fields to views in its layout and releases
 * them again. The two-argument constructor looks up each id under the given root and assigns the
 * typed view to the matching field; unbind nulls those fields and the stored target, so a binding
 * can be released once.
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

public class AdministrativeLicensingActivity_ViewBinding implements Unbinder {
  private AdministrativeLicensingActivity target;

  @UiThread
  public AdministrativeLicensingActivity_ViewBinding(AdministrativeLicensingActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdministrativeLicensingActivity_ViewBinding(AdministrativeLicensingActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or has
    // another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministrativeLicensingActivity target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
