/*
 * Fills BankArticleActivity's view fields from its layout and routes taps on the back and confirm
 * views to its onClick method. Each lookup fails immediately if the id is missing or the view has
 * the wrong type. The two clickable views are kept so that unbind can detach their listeners.
 * unbind nulls every field and listener, and it may run only once.
 */
package com.altanex.all.article.activity;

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

public class BankArticleActivity_ViewBinding implements Unbinder {
  private BankArticleActivity target;

  private View viewIvBack;

  private View viewTvConfirm;

  @UiThread
  public BankArticleActivity_ViewBinding(BankArticleActivity target) {
    // Searches the whole window decor view, so the content layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankArticleActivity_ViewBinding(final BankArticleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back or confirm calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankArticleActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_confirm = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // The listeners are cleared on the stored views because the activity fields above are already
    // null by this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
