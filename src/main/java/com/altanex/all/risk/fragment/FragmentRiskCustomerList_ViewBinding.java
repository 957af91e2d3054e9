/*
 * Binds the four view fields of FragmentRiskCustomerList to views found by id under a given root
 * view, and clears them again. ButterKnife's findRequiredViewAsType throws when a view is missing
 * or has a different type. unbind nulls the fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.altanex.all.risk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.github.clans.fab.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentRiskCustomerList_ViewBinding implements Unbinder
{
    private FragmentRiskCustomerList target;

    @UiThread
    public FragmentRiskCustomerList_ViewBinding(FragmentRiskCustomerList target, View source) {
        this.target = target;

        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentRiskCustomerList target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the null check above.
        this.target = null;

        target.tv_count = null;
        target.fab_add = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
