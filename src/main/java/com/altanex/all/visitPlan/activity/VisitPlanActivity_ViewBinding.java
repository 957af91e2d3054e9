/*
 * Binds the visit-plan screen's back button, add button, refresh container and both lists to the
 * fields of a VisitPlanActivity, and nulls those fields on unbind. The activity's setup code calls
 * methods on these fields, so they must be bound before that setup runs.
 */
package com.altanex.all.visitPlan.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.github.clans.fab.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitPlanActivity_ViewBinding implements Unbinder {
  private VisitPlanActivity target;

  @UiThread
  public VisitPlanActivity_ViewBinding(VisitPlanActivity target) {
    // Uses the window's decor view as the search root, which requires the content layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitPlanActivity_ViewBinding(VisitPlanActivity target, View source) {
    this.target = target;

    // A missing ID or a wrong view type makes the lookup throw, naming the field given in quotes.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_current_week = Utils.findRequiredViewAsType(source, R.id.rv_current_week, "field 'rv_current_week'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitPlanActivity target = this.target;
    // A second unbind fails here because the first one cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds any of the five views.
    target.iv_back = null;
    target.fab_add = null;
    target.refreshLayout = null;
    target.rv_current_week = null;
    target.recyclerView = null;
  }
}
