/*
 * Fills LogisticsAddActivity's annotated view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType fails when a view is
 * missing or has another type, and the quoted field name goes into its message. unbind nulls the
 * target reference and every field; it may run only once.
 */
package com.altanex.all.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class LogisticsAddActivity_ViewBinding implements Unbinder {
  private LogisticsAddActivity target;

  @UiThread
  public LogisticsAddActivity_ViewBinding(LogisticsAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsAddActivity_ViewBinding(LogisticsAddActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_telphone = Utils.findRequiredViewAsType(source, R.id.et_telphone, "field 'et_telphone'", EditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsAddActivity target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_save = null;
    target.et_contact = null;
    target.et_telphone = null;
    target.ed_address = null;
  }
}
