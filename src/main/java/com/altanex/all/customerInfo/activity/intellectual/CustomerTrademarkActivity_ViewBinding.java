/*
 * Connects CustomerTrademarkActivity's four view fields to views in its layout and releases them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor fills iv_back, tv_title, refreshLayout and recyclerView by id, and Butter Knife
 * fails if an id is missing or a view has the wrong type. unbind nulls those fields and forgets
 * the target.
 */
package com.altanex.all.customerInfo.activity.intellectual;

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

public class CustomerTrademarkActivity_ViewBinding implements Unbinder {
    private CustomerTrademarkActivity target;

    @UiThread
    public CustomerTrademarkActivity_ViewBinding(CustomerTrademarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerTrademarkActivity_ViewBinding(CustomerTrademarkActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerTrademarkActivity target = this.target;
        // A null target shows unbind has already run, so repeating it throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
