/*
 * Binds BankCaseIndustryActivity's view fields and routes clicks on the back and confirm views to
 * its onClick. The clicked views are kept in fields so unbind can detach their listeners as well
 * as null the bound fields.
 */
package com.altanex.all.caseLibrary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.MultCheckBoxSelectOneView;

public class BankCaseIndustryActivity_ViewBinding implements Unbinder {
  private BankCaseIndustryActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View backView;
  private View confirmView;

  @UiThread
  public BankCaseIndustryActivity_ViewBinding(BankCaseIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCaseIndustryActivity_ViewBinding(final BankCaseIndustryActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_industry_types = Utils.findRequiredViewAsType(source, R.id.cb_industry_types, "field 'cb_industry_types'", MultCheckBoxSelectOneView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCaseIndustryActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.cb_industry_types = null;
    target.tv_confirm = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
