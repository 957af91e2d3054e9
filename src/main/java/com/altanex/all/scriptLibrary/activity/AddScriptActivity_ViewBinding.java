/*
 * Binds AddScriptActivity's five view fields by id from a root view and clears them on unbind.
 * findRequiredViewAsType fails if an id is missing or holds another view type, naming the field in
 * its message. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.altanex.all.scriptLibrary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.MultCheckBoxSelectOneView;

public class AddScriptActivity_ViewBinding implements Unbinder {
  private AddScriptActivity target;

  @UiThread
  public AddScriptActivity_ViewBinding(AddScriptActivity target) {
    // Uses the window's decor view as root, so it must run after the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddScriptActivity_ViewBinding(AddScriptActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_speech = Utils.findRequiredViewAsType(source, R.id.tv_speech, "field 'tv_speech'", TextView.class);
    target.cb_tag_types = Utils.findRequiredViewAsType(source, R.id.cb_tag_types, "field 'cb_tag_types'", MultCheckBoxSelectOneView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddScriptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_save = null;
    target.et_content = null;
    target.tv_speech = null;
    target.cb_tag_types = null;
  }
}
