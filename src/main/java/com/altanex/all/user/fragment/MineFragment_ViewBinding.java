/*
 * Fills MineFragment's view fields from its layout when constructed and sets them back to null in
 * unbind. There are no click listeners, so the binding keeps nothing but the fragment itself.
 */
package com.altanex.all.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.widget.CircleTextImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs, after which a further unbind throws.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws, and the message
    // names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleTextImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_office = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tv_office'", TextView.class);
    target.ll_user_score = Utils.findRequiredViewAsType(source, R.id.ll_user_score, "field 'll_user_score'", LinearLayout.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_range = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tv_range'", TextView.class);
    // rv_menus exists only in this binding. The sibling MineFragment2 binding has tv_visit_score
    // and v_divier_score instead.
    target.rv_menus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'rv_menus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against calling unbind twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment must not read them after
    // unbind.
    target.refreshLayout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_office = null;
    target.ll_user_score = null;
    target.tv_score = null;
    target.tv_range = null;
    target.rv_menus = null;
  }
}
