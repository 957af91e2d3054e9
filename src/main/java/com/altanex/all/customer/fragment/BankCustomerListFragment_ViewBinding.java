/*
 * Binds the seven view fields of BankCustomerListFragment. The constructor finds each required
 * view by id in the source view and assigns it to the matching field on the target. unbind clears
 * the stored target and then nulls every field, so the fragment drops its view references. A
 * second unbind throws.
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

public class BankCustomerListFragment_ViewBinding implements Unbinder {
    private BankCustomerListFragment target;

    @UiThread
    public BankCustomerListFragment_ViewBinding(BankCustomerListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent
        // from the layout or the view has another type.
        target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_score_rank = Utils.findRequiredViewAsType(source, R.id.tv_score_rank, "field 'tv_score_rank'", TextView.class);
        target.ll_score = Utils.findRequiredView(source, R.id.ll_score, "field 'll_score'");
        target.ll_score_rank = Utils.findRequiredView(source, R.id.ll_score_rank, "field 'll_score_rank'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCustomerListFragment target = this.target;
        // The target is cleared before the fields are nulled, so any later unbind hits this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_page_desc = null;
        target.tv_score = null;
        target.tv_score_rank = null;
        target.ll_score = null;
        target.ll_score_rank = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
