/*
 * Looks up the message list screen's five views by id, assigns them to the activity's fields and
 * clears them again in unbind. The one-argument constructor searches the window's decor view, so
 * the layout must already be set. Every lookup is required: a missing id, or a view of another
 * class, makes the constructor throw instead of leaving a field null.
 */
package com.altanex.all.risk.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the risk message list, its refresh layout and the send box.
 */
public class RiskCustomerMsgListActivity_ViewBinding implements Unbinder {
  private RiskCustomerMsgListActivity target;

  @UiThread
  public RiskCustomerMsgListActivity_ViewBinding(RiskCustomerMsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskCustomerMsgListActivity_ViewBinding(RiskCustomerMsgListActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the error message when this view cannot be found.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_send_msg = Utils.findRequiredViewAsType(source, R.id.et_send_msg, "field 'et_send_msg'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskCustomerMsgListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails at this check
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.et_send_msg = null;
    target.tv_send = null;
  }
}
