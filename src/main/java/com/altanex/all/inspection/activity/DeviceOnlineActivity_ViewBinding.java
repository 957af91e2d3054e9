/*
 * Butter Knife binding for DeviceOnlineActivity. The constructor looks up each bound id in a root
 * view and assigns it to the activity's package-visible field, and unbind clears those fields
 * again.
 */
package com.altanex.all.inspection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ezvizuikit.open.EZUIPlayer;
import com.app.all.R;
import com.altanex.all.widget.AdvVideoView;

public class DeviceOnlineActivity_ViewBinding implements Unbinder {
  private DeviceOnlineActivity target;

  @UiThread
  public DeviceOnlineActivity_ViewBinding(DeviceOnlineActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceOnlineActivity_ViewBinding(DeviceOnlineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_capture = Utils.findRequiredViewAsType(source, R.id.tv_capture, "field 'tv_capture'", TextView.class);
    target.player_layout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'player_layout'", RelativeLayout.class);
    target.player_ui = Utils.findRequiredViewAsType(source, R.id.player_ui, "field 'player_ui'", EZUIPlayer.class);
    target.player_ali = Utils.findRequiredViewAsType(source, R.id.player_ali, "field 'player_ali'", AdvVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceOnlineActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_capture = null;
    target.player_layout = null;
    target.player_ui = null;
    target.player_ali = null;
  }
}
