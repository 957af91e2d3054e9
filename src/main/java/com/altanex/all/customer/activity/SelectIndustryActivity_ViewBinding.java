/*
 * Binds the five annotated view fields of SelectIndustryActivity to their views by id, and unbind
 * clears them.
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

public class SelectIndustryActivity_ViewBinding implements Unbinder {
    private SelectIndustryActivity target;

    @UiThread
    public SelectIndustryActivity_ViewBinding(SelectIndustryActivity target) {
        // The decor view is the lookup root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectIndustryActivity_ViewBinding(SelectIndustryActivity target, View source) {
        this.target = target;

        // Throws if a required id is missing from the layout or the view is not of the stated
        // type; the quoted text names the field in that message.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.firstListView = Utils.findRequiredViewAsType(source, R.id.firstListView, "field 'firstListView'", RecyclerView.class);
        target.secondListView = Utils.findRequiredViewAsType(source, R.id.secondListView, "field 'secondListView'", RecyclerView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectIndustryActivity target = this.target;
        // Guards against a second unbind: target is nulled on the first call, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released with the activity.
        target.iv_back = null;
        target.refreshLayout = null;
        target.firstListView = null;
        target.secondListView = null;
        target.tv_save = null;
    }
}
