/*
 * Assigns the back arrow, title, player container and both player views of
 * CustomerUserDeviceOnlineActivity, and nulls them on unbind. Both players are looked up as
 * required views, so the layout must contain an EZUIPlayer and an AdvVideoView even though only
 * one is visible at a time.
 */
package com.altanex.all.customerUser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.AdvVideoView;
import com.ezvizuikit.open.EZUIPlayer;

/**
 * Binds the title bar and both players of the device live page.
 */
public class CustomerUserDeviceOnlineActivity_ViewBinding implements Unbinder {
  private CustomerUserDeviceOnlineActivity target;

  @UiThread
  public CustomerUserDeviceOnlineActivity_ViewBinding(CustomerUserDeviceOnlineActivity target) {
    // Uses the window's decor view as the root to search, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerUserDeviceOnlineActivity_ViewBinding(CustomerUserDeviceOnlineActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.player_layout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'player_layout'", RelativeLayout.class);
    // The type check means player_ui has to be an EZUIPlayer in the layout, not just any view with
    // that id; otherwise binding throws here.
    target.player_ui = Utils.findRequiredViewAsType(source, R.id.player_ui, "field 'player_ui'", EZUIPlayer.class);
    target.player_ali = Utils.findRequiredViewAsType(source, R.id.player_ali, "field 'player_ali'", AdvVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerUserDeviceOnlineActivity target = this.target;
    // Unbinding twice throws. target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.player_layout = null;
    target.player_ui = null;
    target.player_ali = null;
  }
}
