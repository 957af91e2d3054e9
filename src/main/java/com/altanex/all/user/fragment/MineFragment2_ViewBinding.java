/*
 * Connects MineFragment2 to its layout. The constructor looks up each required view in source by
 * id and stores it in the fragment's fields. Five views get a click listener that forwards to the
 * fragment's onClick. unbind reverses this: it clears the fragment's fields and detaches the
 * listeners, and it may run only once per binding.
 */
package com.altanex.all.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.widget.CircleTextImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment2_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private MineFragment2 target;

  /**
   * This field and the four below keep each clickable view so unbind can detach its listener. Only
   * iv_head and tv_visit_score are also stored on the fragment.
   */
  private View ivHeadView;

  private View tvVisitScoreView;

  private View usContactView;

  private View tvPdfHelpView;

  private View tvSettingsView;

  @UiThread
  public MineFragment2_ViewBinding(final MineFragment2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up once as a plain View so the same instance can be cast into the fragment's field
    // and also given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleTextImageView.class);
    ivHeadView = view;
    // The debouncing listener drops rapid repeat clicks. All five listeners call the same onClick,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_office = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tv_office'", TextView.class);
    target.ll_user_score = Utils.findRequiredViewAsType(source, R.id.ll_user_score, "field 'll_user_score'", LinearLayout.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_visit_score, "field 'tv_visit_score' and method 'onClick'");
    target.tv_visit_score = Utils.castView(view, R.id.tv_visit_score, "field 'tv_visit_score'", TextView.class);
    tvVisitScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a type check, so the field receives whatever View sits at this id.
    target.v_divier_score = Utils.findRequiredView(source, R.id.v_divier_score, "field 'v_divier_score'");
    target.tv_range = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tv_range'", TextView.class);
    // Required only for its click handler, so the view is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.us_contact, "method 'onClick'");
    usContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pdf_help, "method 'onClick'");
    tvPdfHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onClick'");
    tvSettingsView = view;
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
    MineFragment2 target = this.target;
    // A second unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the fragment must not use them.
    target.refreshLayout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_office = null;
    target.ll_user_score = null;
    target.tv_score = null;
    target.tv_visit_score = null;
    target.v_divier_score = null;
    target.tv_range = null;

    // Each listener captures the fragment, so detaching them stops clicks reaching it after unbind
    // and stops the views from keeping it reachable.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvVisitScoreView.setOnClickListener(null);
    tvVisitScoreView = null;
    usContactView.setOnClickListener(null);
    usContactView = null;
    tvPdfHelpView.setOnClickListener(null);
    tvPdfHelpView = null;
    tvSettingsView.setOnClickListener(null);
    tvSettingsView = null;
  }
}
