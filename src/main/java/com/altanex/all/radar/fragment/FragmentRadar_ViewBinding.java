/*
 * Fills the three annotated view fields of FragmentRadar from a root view in the constructor,
 * finding each one by id with a required, type-checked lookup, and clears them again in unbind.
 */
package com.altanex.all.radar.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentRadar_ViewBinding implements Unbinder {
    private FragmentRadar target;

    @UiThread
    public FragmentRadar_ViewBinding(FragmentRadar target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // of another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentRadar target = this.target;
        // Clearing target below makes a second unbind call fail here rather than do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.tv_page_desc = null;
    }
}
