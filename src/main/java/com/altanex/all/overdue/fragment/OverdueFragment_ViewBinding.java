/*
 * Connects OverdueFragment's view fields to the views in its layout. The constructor looks up each
 * field's id in the source view and assigns the cast result to the fragment, so those fields are
 * set only after this object is built. unbind sets the same fields back to null and can run only
 * once.
 */
package com.altanex.all.overdue.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.github.clans.fab.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverdueFragment_ViewBinding implements Unbinder {
  private OverdueFragment target;

  @UiThread
  public OverdueFragment_ViewBinding(OverdueFragment target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, findRequiredViewAsType throws, and its message
    // names the field, such as "field 'et_search'".
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_speech = Utils.findRequiredViewAsType(source, R.id.iv_speech, "field 'iv_speech'", ImageView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverdueFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled so that any later call is caught by the check
    // above.
    this.target = null;

    target.et_search = null;
    target.iv_speech = null;
    target.tv_filter = null;
    target.tv_count = null;
    target.fab_add = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
