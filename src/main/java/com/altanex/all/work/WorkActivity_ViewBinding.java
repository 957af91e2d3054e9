/*
 * Connects WorkActivity's view fields to the views in its layout and later disconnects them. The
 * constructor looks up each id under a root view and writes the result into the matching field of
 * the target. unbind clears those fields and may run only once per binding.
 */
package com.altanex.all.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class WorkActivity_ViewBinding implements Unbinder {
  private WorkActivity target;

  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target) {
    // Uses the window's decor view as the search root, so every id may sit anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.ll_visit_log = Utils.findRequiredView(source, R.id.ll_visit_log, "field 'll_visit_log'");
    target.tv_daily_work = Utils.findRequiredViewAsType(source, R.id.tv_daily_work, "field 'tv_daily_work'", TextView.class);
    target.tv_week_work = Utils.findRequiredViewAsType(source, R.id.tv_week_work, "field 'tv_week_work'", TextView.class);
    target.tv_month_work = Utils.findRequiredViewAsType(source, R.id.tv_month_work, "field 'tv_month_work'", TextView.class);
    target.tv_visit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tv_visit'", TextView.class);
    target.tv_achievement = Utils.findRequiredViewAsType(source, R.id.tv_achievement, "field 'tv_achievement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkActivity target = this.target;
    // A second unbind call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll_visit_log = null;
    target.tv_daily_work = null;
    target.tv_week_work = null;
    target.tv_month_work = null;
    target.tv_visit = null;
    target.tv_achievement = null;
  }
}
