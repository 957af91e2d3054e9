/*
 * Stores the fragment's refresh layout and recycler view by looking them up by id under the given
 * source view, and sets them back to null in unbind. No click listener is attached, so unbind has
 * only the two fields to clear.
 */
package com.altanex.all.test.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentTestList_ViewBinding implements Unbinder {
  private FragmentTestList target;

  @UiThread
  public FragmentTestList_ViewBinding(FragmentTestList target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTestList target = this.target;
    // Only the first unbind passes; target is nulled next, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
