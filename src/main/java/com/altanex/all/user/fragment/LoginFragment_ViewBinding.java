/*
 * Finds every LoginFragment view by id and assigns it to the matching field. Clicks on the six
 * action views go to LoginFragment.onClick through DebouncingOnClickListener. Each clickable view
 * is also kept in its own field here, so unbind can still detach its listener after the fragment's
 * fields are nulled. unbind works only once: a second call throws IllegalStateException.
 */
package com.altanex.all.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.all.R;


public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These are kept apart from target's fields because unbind nulls those first and still needs
   * these references to clear listeners.
   */
  private View verifyCodeView;
  private View loginView;
  private View typeVerifyCodeView;
  private View policyView;
  private View typePasswdView;
  private View findPasswdView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // A reused local: each clickable view is found once, cast into its field, stored, and then
    // given a listener.
    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", Button.class);
    loginView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it calls
    // onClick. This works alongside tv_login being disabled during a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_passwd, "field 'tv_find_passwd' and method 'onClick'");
    target.tv_find_passwd = Utils.castView(view, R.id.tv_find_passwd, "field 'tv_find_passwd'", TextView.class);
    findPasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is not clickable, so it is bound with plain findRequiredView, with no cast and no
    // listener, matching its View field type.
    target.ll_login_type_verify_code = Utils.findRequiredView(source, R.id.ll_login_type_verify_code, "field 'll_login_type_verify_code'");
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tv_verify_code' and method 'onClick'");
    target.tv_verify_code = Utils.castView(view, R.id.tv_verify_code, "field 'tv_verify_code'", TextView.class);
    verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Same pattern as above: the policy link's clicks also go to onClick, which tells views apart
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tv_policy' and method 'onClick'");
    target.tv_policy = Utils.castView(view, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_type_verify_code, "field 'tv_type_verify_code' and method 'onClick'");
    target.tv_type_verify_code = Utils.castView(view, R.id.tv_type_verify_code, "field 'tv_type_verify_code'", TextView.class);
    typeVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_type_passwd, "field 'tv_type_passwd' and method 'onClick'");
    target.tv_type_passwd = Utils.castView(view, R.id.tv_type_passwd, "field 'tv_type_passwd'", TextView.class);
    typePasswdView = view;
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
    // The target is copied to a local and this.target is nulled first, so a repeated call fails
    // fast at the check above.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_password = null;
    target.tv_login = null;
    target.tv_find_passwd = null;

    target.ll_login_type_verify_code = null;
    target.et_verify_code = null;
    target.tv_verify_code = null;
    target.tv_policy = null;
    target.tv_type_verify_code = null;
    target.tv_type_passwd = null;

    // Detaching each listener drops the anonymous listener's reference to target, so a view that
    // outlives the binding does not keep the fragment reachable.
    loginView.setOnClickListener(null);
    loginView = null;
    findPasswdView.setOnClickListener(null);
    findPasswdView = null;
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    typeVerifyCodeView.setOnClickListener(null);
    typeVerifyCodeView = null;
    typePasswdView.setOnClickListener(null);
    typePasswdView = null;
  }
}
