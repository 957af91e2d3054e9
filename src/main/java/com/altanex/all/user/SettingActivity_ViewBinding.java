/*
 * Binds the settings screen's views to fields of a SettingActivity and routes taps on six of them
 * to the activity's single onClick method. Each clickable view is looked up once, cast into its
 * field and kept in a private field of this class, so unbind can later detach its listener. unbind
 * clears the activity's fields first and then removes the click listeners, releasing both the
 * activity and the views.
 */
package com.altanex.all.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.all.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These view fields are kept only so unbind can remove the listeners; the activity's own fields
   * are cleared separately.
   */
  private View ivBackView;

  private View pwdUpdateView;

  private View usContactView;

  private View pdfHelpView;

  private View policyView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View and then cast, because the same reference serves as
    // the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
    // still pending, which keeps double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with itself as the argument, so
        // SettingActivity.onClick has to tell the views apart by the view passed in.
        target.onClick(v);
      }
    });
    // The checkbox is bound as a field only; no click handling is wired for it here.
    target.msg_select = Utils.findRequiredViewAsType(source, R.id.msg_select, "field 'msg_select'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pwd_update, "field 'pwd_update' and method 'onClick'");
    target.pwd_update = Utils.castView(view, R.id.pwd_update, "field 'pwd_update'", TextView.class);
    pwdUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.us_contact, "field 'us_contact' and method 'onClick'");
    target.us_contact = Utils.castView(view, R.id.us_contact, "field 'us_contact'", TextView.class);
    usContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The feedback view is bound without a listener, so any tap handling for it has to be set up
    // in the activity.
    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pdf_help, "field 'tv_pdf_help' and method 'onClick'");
    target.tv_pdf_help = Utils.castView(view, R.id.tv_pdf_help, "field 'tv_pdf_help'", TextView.class);
    pdfHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tv_policy' and method 'onClick'");
    target.tv_policy = Utils.castView(view, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.msg_select = null;
    target.pwd_update = null;
    target.us_contact = null;
    target.tv_feedback = null;
    target.tv_pdf_help = null;
    target.tv_policy = null;
    target.tv_logout = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views no
    // longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    pwdUpdateView.setOnClickListener(null);
    pwdUpdateView = null;
    usContactView.setOnClickListener(null);
    usContactView = null;
    pdfHelpView.setOnClickListener(null);
    pdfHelpView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
