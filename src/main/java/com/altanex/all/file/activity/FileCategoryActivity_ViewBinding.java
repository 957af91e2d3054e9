/*
 * Finds the four views FileCategoryActivity uses and assigns them to its fields, then clears those
 * fields on unbind. Binding happens in the constructor, and unbind may run only once.
 */
package com.altanex.all.file.activity;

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

public class FileCategoryActivity_ViewBinding implements Unbinder {
    private FileCategoryActivity activity;

    @UiThread
    public FileCategoryActivity_ViewBinding(FileCategoryActivity activity) {
        // Uses the window's decor view as the root for all lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FileCategoryActivity_ViewBinding(FileCategoryActivity target, View source) {
        this.activity = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type; the
        // quoted field name goes into that error message.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileCategoryActivity target = activity;
        // A second unbind throws because the target reference is already cleared.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields so that any later unbind call is rejected.
        activity = null;

        target.iv_back = null;
        target.tv_save = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
