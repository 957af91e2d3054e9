/*
 * Binds the five annotated view fields of SelectBankCustomerManagerActivity to the views with
 * matching ids, and clears those fields again on unbind.
 */
package com.altanex.all.customer.activity;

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

public class SelectBankCustomerManagerActivity_ViewBinding implements Unbinder {
    private SelectBankCustomerManagerActivity target;

    @UiThread
    public SelectBankCustomerManagerActivity_ViewBinding(SelectBankCustomerManagerActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBankCustomerManagerActivity_ViewBinding(SelectBankCustomerManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in the message.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.firstListView = Utils.findRequiredViewAsType(source, R.id.firstListView, "field 'firstListView'", RecyclerView.class);
        target.secondListView = Utils.findRequiredViewAsType(source, R.id.secondListView, "field 'secondListView'", RecyclerView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBankCustomerManagerActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.iv_back = null;
        target.refreshLayout = null;
        target.firstListView = null;
        target.secondListView = null;
        target.tv_save = null;
    }
}
