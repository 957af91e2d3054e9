/*
 * Binds VisitSocreDetailActivity's back button, refresh layout and list to its fields by id.
 * Lookup searches the window's decor view unless another root is given, and fails at once if an id
 * is missing or has the wrong type. unbind() nulls those three fields and may run only once; a
 * second call throws IllegalStateException.
 */
package com.altanex.all.score.activitiy;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitSocreDetailActivity_ViewBinding implements Unbinder {
  private VisitSocreDetailActivity target;

  @UiThread
  public VisitSocreDetailActivity_ViewBinding(VisitSocreDetailActivity target) {
    // The layout must already be set on the window so that these ids can be found under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitSocreDetailActivity_ViewBinding(VisitSocreDetailActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitSocreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
