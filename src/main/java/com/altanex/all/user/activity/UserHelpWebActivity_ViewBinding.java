/*
 * Binds the back button, title text and SimpleWebView of UserHelpWebActivity to views found by id,
 * and nulls those fields again on unbind.
 */
package com.altanex.all.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.SimpleWebView;

public class UserHelpWebActivity_ViewBinding implements Unbinder {
  private UserHelpWebActivity target;

  @UiThread
  public UserHelpWebActivity_ViewBinding(UserHelpWebActivity target) {
    // Uses the activity's decor view as the root for all three id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHelpWebActivity_ViewBinding(UserHelpWebActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or has an unexpected view type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.simpleWebView = Utils.findRequiredViewAsType(source, R.id.simpleWebView, "field 'simpleWebView'", SimpleWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHelpWebActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_title = null;
    target.simpleWebView = null;
  }
}
