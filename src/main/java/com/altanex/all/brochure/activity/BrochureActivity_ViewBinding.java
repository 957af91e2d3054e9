/*
 * Binds BrochureActivity's views and click handlers. The constructor finds each required view in
 * the layout, casts it into the activity's field, and sends clicks on iv_back and tv_confirm to
 * the activity's onClick through a debouncing listener. unbind undoes all of this and works only
 * once; a second call throws IllegalStateException.
 */
package com.altanex.all.brochure.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrochureActivity_ViewBinding implements Unbinder {
  private BrochureActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivBackView;

  private View tvConfirmView;

  @UiThread
  public BrochureActivity_ViewBinding(BrochureActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrochureActivity_ViewBinding(final BrochureActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener stops rapid repeat taps from each reaching onClick, for example
    // finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrochureActivity target = this.target;
    // Clearing target first marks the binding as released, which is what the guard checks on a
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_confirm = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_page_desc = null;

    // Removing the listeners stops the views from keeping references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
