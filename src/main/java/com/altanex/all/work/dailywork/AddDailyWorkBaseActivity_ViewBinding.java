/*
 * Binds the seven view fields of AddDailyWorkBaseActivity to their layout ids and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument form accepts any root view.
 */
package com.altanex.all.work.dailywork;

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

public class AddDailyWorkBaseActivity_ViewBinding implements Unbinder {
  private AddDailyWorkBaseActivity target;

  @UiThread
  public AddDailyWorkBaseActivity_ViewBinding(AddDailyWorkBaseActivity target) {
    // Delegates with the decor view so that ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDailyWorkBaseActivity_ViewBinding(AddDailyWorkBaseActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.et_done = Utils.findRequiredViewAsType(source, R.id.et_done, "field 'et_done'", EditText.class);
    target.et_undone = Utils.findRequiredViewAsType(source, R.id.et_undone, "field 'et_undone'", EditText.class);
    target.et_need_harmonize = Utils.findRequiredViewAsType(source, R.id.et_need_harmonize, "field 'et_need_harmonize'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    // Each lookup throws if its id is missing or belongs to a view of another class, so the layout
    // must contain all seven views with these types.
    target.lv_photos = Utils.findRequiredViewAsType(source, R.id.lv_photos, "field 'lv_photos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDailyWorkBaseActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_save = null;
    target.et_done = null;
    target.et_undone = null;
    target.et_need_harmonize = null;
    target.et_remarks = null;
    target.lv_photos = null;
  }
}
