/*
 * Attaches the views of the update screen to the fields of an UpdateActivity and clears them
 * again. Each required view is looked up by id in the given root view and cast to the field's
 * type, and unbind sets every field back to null.
 */
package com.altanex.all.update.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.SimpleWebView;

public class UpdateActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private UpdateActivity target;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // With no root given, the search covers the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    // A required lookup fails here if the id is missing or the view has another type, so layout
    // and field types must stay in step.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
    target.tv_app_version_new = Utils.findRequiredViewAsType(source, R.id.tv_app_version_new, "field 'tv_app_version_new'", TextView.class);
    target.tv_update_content = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tv_update_content'", SimpleWebView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_open_web = Utils.findRequiredViewAsType(source, R.id.tv_open_web, "field 'tv_open_web'", TextView.class);
    // Bound as a plain View because the activity only toggles its visibility.
    target.layout_update_process = Utils.findRequiredView(source, R.id.layout_update_process, "field 'layout_update_process'");
    target.tv_update_state = Utils.findRequiredViewAsType(source, R.id.tv_update_state, "field 'tv_update_state'", TextView.class);
    target.pb_update = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pb_update'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    // A second unbind is rejected, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.iv_back = null;
    target.tv_app_version = null;
    target.tv_app_version_new = null;
    target.tv_update_content = null;
    target.tv_update = null;
    target.tv_open_web = null;
    target.layout_update_process = null;
    target.tv_update_state = null;
    target.pb_update = null;
  }
}
