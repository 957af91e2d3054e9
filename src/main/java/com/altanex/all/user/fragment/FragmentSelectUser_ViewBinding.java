/*
 * Binds the two views that FragmentSelectUser marks with @BindView by finding them in the inflated
 * source view, and clears them again in unbind. The constructor must run before the fragment
 * touches recyclerView or refreshLayout. unbind works only once: a second call finds target null
 * and throws IllegalStateException.
 */
package com.altanex.all.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSelectUser_ViewBinding implements Unbinder {
  private FragmentSelectUser target;

  @UiThread
  public FragmentSelectUser_ViewBinding(FragmentSelectUser target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSelectUser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
