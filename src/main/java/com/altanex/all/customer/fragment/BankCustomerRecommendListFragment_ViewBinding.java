/*
 * Binds the three view fields of BankCustomerRecommendListFragment. The constructor looks up each
 * required view by id in the source view, checks its type, and assigns it to the target. unbind
 * clears the stored target before nulling the fields, so the fragment stops holding its views.
 * Calling unbind a second time throws.
 */
package com.altanex.all.customer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCustomerRecommendListFragment_ViewBinding implements Unbinder {
    private BankCustomerRecommendListFragment target;

    @UiThread
    public BankCustomerRecommendListFragment_ViewBinding(BankCustomerRecommendListFragment target,
            View source) {
        this.target = target;

        target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCustomerRecommendListFragment target = this.target;
        // Guards against unbinding twice; this.target is nulled right after the check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_page_desc = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
