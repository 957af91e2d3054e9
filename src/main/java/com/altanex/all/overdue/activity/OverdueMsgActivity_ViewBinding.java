/*
 * Finds the message screen's back icon, refresh layout, list, message input and send button by id
 * and stores them in OverdueMsgActivity's fields. unbind clears those same five fields. The
 * one-argument constructor looks them up from the window decor view.
 */
package com.altanex.all.overdue.activity;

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

public class OverdueMsgActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private OverdueMsgActivity target;

    @UiThread
    public OverdueMsgActivity_ViewBinding(OverdueMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OverdueMsgActivity_ViewBinding(OverdueMsgActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the layout lacks the id or holds another view type, naming
        // the field in the error.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.et_send_msg = Utils.findRequiredViewAsType(source, R.id.et_send_msg, "field 'et_send_msg'", EditText.class);
        target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OverdueMsgActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.et_send_msg = null;
        target.tv_send = null;
    }
}
