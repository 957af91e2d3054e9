/*
 * Binds the back button and PDF viewer of UserHelpPDFActivity to views found by id, and clears
 * those fields again on unbind.
 */
package com.altanex.all.user.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.github.barteksc.pdfviewer.PDFView;

public class UserHelpPDFActivity_ViewBinding implements Unbinder {
  private UserHelpPDFActivity target;

  @UiThread
  public UserHelpPDFActivity_ViewBinding(UserHelpPDFActivity target) {
    // Uses the activity's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHelpPDFActivity_ViewBinding(UserHelpPDFActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHelpPDFActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.pdfView = null;
  }
}
