/*
 * Binds ScriptLibraryListActivity's four view fields by id and routes clicks on the back and add
 * views to the activity's onClick. The two clickable views are also kept in their own fields so
 * unbind can detach their listeners. unbind nulls the target first, so calling it twice throws
 * IllegalStateException.
 */
package com.altanex.all.scriptLibrary.activity;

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

public class ScriptLibraryListActivity_ViewBinding implements Unbinder {
  private ScriptLibraryListActivity target;

  private View ivBackView;

  private View tvAddView;

  @UiThread
  public ScriptLibraryListActivity_ViewBinding(ScriptLibraryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScriptLibraryListActivity_ViewBinding(final ScriptLibraryListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handed off, so quick repeated taps don't call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptLibraryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_add = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Detaches the listeners so the views stop calling into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
