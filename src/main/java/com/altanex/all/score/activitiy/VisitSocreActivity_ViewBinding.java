/*
 * Binds the views of VisitSocreActivity's score layout to that activity's fields and later clears
 * them, as a ButterKnife Unbinder. The one-argument constructor passes the window's decor view to
 * the two-argument one as the search root. The two-argument constructor looks up each view by id
 * and assigns it to the matching field. A single call to unbind() then nulls every one of those
 * fields and drops the activity reference. The fields hold views only between construction and
 * unbind().
 */
package com.altanex.all.score.activitiy;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class VisitSocreActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); it is non-null exactly while the bindings are
   * live, and unbind() uses that to detect a second call.
   */
  private VisitSocreActivity target;

  /**
   * The decor view is the root of the whole window, so every id in the activity's layout is found
   * beneath it, but only if the layout has already been set on the window before this runs.
   */
  @UiThread
  public VisitSocreActivity_ViewBinding(VisitSocreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is absent under source or the
   * view is not of the requested class. The quoted field description goes into that message, so a
   * layout that lacks any of these ids fails here rather than later through a null field.
   */
  @UiThread
  public VisitSocreActivity_ViewBinding(VisitSocreActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_score_detail = Utils.findRequiredViewAsType(source, R.id.tv_score_detail, "field 'tv_score_detail'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_score_to_consume = Utils.findRequiredViewAsType(source, R.id.tv_score_to_consume, "field 'tv_score_to_consume'", TextView.class);
    target.tv_score_today = Utils.findRequiredViewAsType(source, R.id.tv_score_today, "field 'tv_score_today'", TextView.class);
    // After the five header views, the rest come in six groups of four that share a prefix (login,
    // visit, manage info, market, share, remind visit): an input or score TextView, a state
    // TextView, a limit TextView and a ProgressBar. A new group needs four lookups here and four
    // matching nulls in unbind().
    target.tv_score_user_login = Utils.findRequiredViewAsType(source, R.id.tv_score_user_login, "field 'tv_score_user_login'", TextView.class);
    target.tv_login_state = Utils.findRequiredViewAsType(source, R.id.tv_login_state, "field 'tv_login_state'", TextView.class);
    target.tv_login_score_limit = Utils.findRequiredViewAsType(source, R.id.tv_login_score_limit, "field 'tv_login_score_limit'", TextView.class);
    target.pb_login_score = Utils.findRequiredViewAsType(source, R.id.pb_login_score, "field 'pb_login_score'", ProgressBar.class);
    target.tv_visit_score_input = Utils.findRequiredViewAsType(source, R.id.tv_visit_score_input, "field 'tv_visit_score_input'", TextView.class);
    target.tv_visit_score_input_state = Utils.findRequiredViewAsType(source, R.id.tv_visit_score_input_state, "field 'tv_visit_score_input_state'", TextView.class);
    target.tv_visit_score_limit = Utils.findRequiredViewAsType(source, R.id.tv_visit_score_limit, "field 'tv_visit_score_limit'", TextView.class);
    target.pb_visit_score = Utils.findRequiredViewAsType(source, R.id.pb_visit_score, "field 'pb_visit_score'", ProgressBar.class);
    target.tv_manage_info_score_input = Utils.findRequiredViewAsType(source, R.id.tv_manage_info_score_input, "field 'tv_manage_info_score_input'", TextView.class);
    target.tv_manage_info_input_state = Utils.findRequiredViewAsType(source, R.id.tv_manage_info_input_state, "field 'tv_manage_info_input_state'", TextView.class);
    target.tv_manage_info_score_limit = Utils.findRequiredViewAsType(source, R.id.tv_manage_info_score_limit, "field 'tv_manage_info_score_limit'", TextView.class);
    target.pb_manage_info_score = Utils.findRequiredViewAsType(source, R.id.pb_manage_info_score, "field 'pb_manage_info_score'", ProgressBar.class);
    target.tv_score_market_input = Utils.findRequiredViewAsType(source, R.id.tv_score_market_input, "field 'tv_score_market_input'", TextView.class);
    target.tv_info_market_state = Utils.findRequiredViewAsType(source, R.id.tv_info_market_state, "field 'tv_info_market_state'", TextView.class);
    target.tv_market_score_limit = Utils.findRequiredViewAsType(source, R.id.tv_market_score_limit, "field 'tv_market_score_limit'", TextView.class);
    target.pb_market_score = Utils.findRequiredViewAsType(source, R.id.pb_market_score, "field 'pb_market_score'", ProgressBar.class);
    target.tv_share_input = Utils.findRequiredViewAsType(source, R.id.tv_share_input, "field 'tv_share_input'", TextView.class);
    target.tv_share_state = Utils.findRequiredViewAsType(source, R.id.tv_share_state, "field 'tv_share_state'", TextView.class);
    target.tv_share_score_limit = Utils.findRequiredViewAsType(source, R.id.tv_share_score_limit, "field 'tv_share_score_limit'", TextView.class);
    target.pb_share_score = Utils.findRequiredViewAsType(source, R.id.pb_share_score, "field 'pb_share_score'", ProgressBar.class);
    target.tv_remind_visit_input = Utils.findRequiredViewAsType(source, R.id.tv_remind_visit_input, "field 'tv_remind_visit_input'", TextView.class);
    target.tv_remind_visit_state = Utils.findRequiredViewAsType(source, R.id.tv_remind_visit_state, "field 'tv_remind_visit_state'", TextView.class);
    target.tv_remind_visit_score_limit = Utils.findRequiredViewAsType(source, R.id.tv_remind_visit_score_limit, "field 'tv_remind_visit_score_limit'", TextView.class);
    target.pb_remind_visit_score = Utils.findRequiredViewAsType(source, R.id.pb_remind_visit_score, "field 'pb_remind_visit_score'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitSocreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above rejects every later call.
    this.target = null;

    // Each field assigned in the constructor is reset here, one for one; a field bound above but
    // missing here would keep its view after unbind().
    target.iv_back = null;
    target.tv_score_detail = null;
    target.tv_score = null;
    target.tv_score_to_consume = null;
    target.tv_score_today = null;
    target.tv_score_user_login = null;
    target.tv_login_state = null;
    target.tv_login_score_limit = null;
    target.pb_login_score = null;
    target.tv_visit_score_input = null;
    target.tv_visit_score_input_state = null;
    target.tv_visit_score_limit = null;
    target.pb_visit_score = null;
    target.tv_manage_info_score_input = null;
    target.tv_manage_info_input_state = null;
    target.tv_manage_info_score_limit = null;
    target.pb_manage_info_score = null;
    target.tv_score_market_input = null;
    target.tv_info_market_state = null;
    target.tv_market_score_limit = null;
    target.pb_market_score = null;
    target.tv_share_input = null;
    target.tv_share_state = null;
    target.tv_share_score_limit = null;
    target.pb_share_score = null;
    target.tv_remind_visit_input = null;
    target.tv_remind_visit_state = null;
    target.tv_remind_visit_score_limit = null;
    target.pb_remind_visit_score = null;
  }
}
