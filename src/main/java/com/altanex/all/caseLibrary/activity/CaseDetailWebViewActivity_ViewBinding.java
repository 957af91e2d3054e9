/*
 * Looks up the case page's back icon, title text, web view and share button by id under one root
 * view and stores them in the activity's fields; unbind later clears the same four fields.
 */
package com.altanex.all.caseLibrary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.SimpleWebView;

/**
 * Binds the case page's title bar, web view and share button.
 */
public class CaseDetailWebViewActivity_ViewBinding implements Unbinder {
  private CaseDetailWebViewActivity target;

  @UiThread
  public CaseDetailWebViewActivity_ViewBinding(CaseDetailWebViewActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseDetailWebViewActivity_ViewBinding(CaseDetailWebViewActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the message
    // names the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.simpleWebView = Utils.findRequiredViewAsType(source, R.id.simpleWebView, "field 'simpleWebView'", SimpleWebView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseDetailWebViewActivity target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_title = null;
    target.simpleWebView = null;
    target.btn_share = null;
  }
}
