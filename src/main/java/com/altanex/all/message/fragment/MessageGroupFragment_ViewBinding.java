/*
 * Attaches the fragment's refresh layout and list fields to views found by id under the given
 * root, and nulls them again on unbind. Each lookup must find a view of the expected type. unbind
 * may run only once.
 */
package com.altanex.all.message.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageGroupFragment_ViewBinding implements Unbinder {
  private MessageGroupFragment target;

  @UiThread
  public MessageGroupFragment_ViewBinding(MessageGroupFragment target, View source) {
    this.target = target;

    // The lookup needs a view with this id and type under source; the quoted field name only
    // labels the failure message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGroupFragment target = this.target;
    // Guards against a second unbind, which would otherwise be a silent no-op on already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
