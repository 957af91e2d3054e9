/*
 * Looks up the views of the add-visit-plan screen by resource ID and stores each one in the
 * matching field of an AddVisitPlanActivity, then clears those fields again on unbind. The binding
 * keeps a reference to the activity until unbind is called, and a second call to unbind fails with
 * an exception.
 */
package com.altanex.all.visitPlan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class AddVisitPlanActivity_ViewBinding implements Unbinder {
  private AddVisitPlanActivity target;

  @UiThread
  public AddVisitPlanActivity_ViewBinding(AddVisitPlanActivity target) {
    // With no explicit root given, the lookup searches the activity window's decor view, so the
    // content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVisitPlanActivity_ViewBinding(AddVisitPlanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the layout or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_plan_date = Utils.findRequiredViewAsType(source, R.id.tv_plan_date, "field 'tv_plan_date'", TextView.class);
    target.tv_plan_start = Utils.findRequiredViewAsType(source, R.id.tv_plan_start, "field 'tv_plan_start'", TextView.class);
    target.tv_plan_end_date = Utils.findRequiredViewAsType(source, R.id.tv_plan_end_date, "field 'tv_plan_end_date'", TextView.class);
    target.et_plan_remarks = Utils.findRequiredViewAsType(source, R.id.et_plan_remarks, "field 'et_plan_remarks'", EditText.class);
    target.lv_photos = Utils.findRequiredViewAsType(source, R.id.lv_photos, "field 'lv_photos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVisitPlanActivity target = this.target;
    // The reference is cleared right after this check, so a repeated unbind fails here instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity object no longer holds the views once unbinding
    // is done.
    target.iv_back = null;
    target.tv_save = null;
    target.tv_customer_name = null;
    target.tv_plan_date = null;
    target.tv_plan_start = null;
    target.tv_plan_end_date = null;
    target.et_plan_remarks = null;
    target.lv_photos = null;
  }
}
