/*
 * Binds the four views the profile fragment uses: refresh layout, avatar image, name text and
 * settings text. unbind later sets them all back to null. Each lookup checks both that the id
 * exists in source and that the view's type matches.
 */
package com.altanex.all.customerUser.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerUserMineFragment_ViewBinding implements Unbinder {
  private CustomerUserMineFragment target;

  @UiThread
  public CustomerUserMineFragment_ViewBinding(CustomerUserMineFragment target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or a wrong view type and reports the field name in its
    // message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_settings = Utils.findRequiredViewAsType(source, R.id.tv_settings, "field 'tv_settings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerUserMineFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_settings = null;
  }
}
