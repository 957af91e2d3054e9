/*
 * Binds the four view fields of BankCustomerBlackListActivity by id and clears them again on
 * unbind, following the ButterKnife Unbinder pattern.
 */
package com.altanex.all.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BankCustomerBlackListActivity_ViewBinding implements Unbinder {
    private BankCustomerBlackListActivity target;

    @UiThread
    public BankCustomerBlackListActivity_ViewBinding(BankCustomerBlackListActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCustomerBlackListActivity_ViewBinding(BankCustomerBlackListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view is missing or has another type, and the quoted
        // field name is used in that error.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCustomerBlackListActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.iv_back = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tv_page_desc = null;
    }
}
