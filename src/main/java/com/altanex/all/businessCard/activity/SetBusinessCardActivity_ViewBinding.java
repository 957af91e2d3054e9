/*
 * Looks up the views of the card-editing screen into the fields of SetBusinessCardActivity and
 * sends clicks on back, save and the avatar to its onClick. The six text inputs are bound as
 * EditText, which must match the activity's field types. unbind clears the fields and detaches the
 * three listeners, and may run only once.
 */
package com.altanex.all.businessCard.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.widget.CircleTextImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SetBusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SetBusinessCardActivity target;

  /**
   * This field and the next two keep the clickable views so unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvSaveView;

  private View ivHeadView;

  @UiThread
  public SetBusinessCardActivity_ViewBinding(SetBusinessCardActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBusinessCardActivity_ViewBinding(final SetBusinessCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Repeat clicks in quick succession are dropped by the debouncing listener before reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_card_view = Utils.findRequiredViewAsType(source, R.id.rl_card_view, "field 'rl_card_view'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The avatar is both clickable and cast to CircleTextImageView, so the activity can set text
    // or an image on it.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleTextImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to EditText because the activity reads and edits these values; the lookup fails if the
    // layout uses another widget type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", EditText.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", EditText.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBusinessCardActivity target = this.target;
    // Checks and nulls the target first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_save = null;
    target.rl_card_view = null;
    target.refreshLayout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_position = null;
    target.tv_mobile = null;
    target.tv_email = null;
    target.tv_wx = null;
    target.tv_address = null;

    // Removing the listeners drops their references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
