/*
 * Assigns the progress list screen's back, title, add, refresh layout and list views from a root
 * view to the activity's fields, and nulls them again in unbind. The one-argument form searches
 * the window's decor view, so it must run after the layout is set. A lookup that finds no view, or
 * one of the wrong class, throws at once and names the field.
 */
package com.altanex.all.risk.activity;

import android.view.View;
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
 * Binds the annotated view fields of RiskCustomerProgressListActivity; unbind() may be called once.
 */
public class RiskCustomerProgressListActivity_ViewBinding implements Unbinder {
    private RiskCustomerProgressListActivity target;

    @UiThread
    public RiskCustomerProgressListActivity_ViewBinding(RiskCustomerProgressListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RiskCustomerProgressListActivity_ViewBinding(RiskCustomerProgressListActivity target, View source) {
        this.target = target;

        // The lookups run in field order; the first one that fails stops the constructor, and the
        // fields after it stay unassigned.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RiskCustomerProgressListActivity target = this.target;
        // Reading and clearing target first means a repeated unbind throws here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tv_add = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
