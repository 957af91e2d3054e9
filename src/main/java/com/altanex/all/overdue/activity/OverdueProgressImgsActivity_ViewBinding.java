/*
 * Binds OverdueProgressImgsActivity's back icon and image list by id from a root view, by default
 * the window decor view. unbind clears both fields and allows only one call.
 */
package com.altanex.all.overdue.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class OverdueProgressImgsActivity_ViewBinding implements Unbinder {
    private OverdueProgressImgsActivity target;

    @UiThread
    public OverdueProgressImgsActivity_ViewBinding(OverdueProgressImgsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OverdueProgressImgsActivity_ViewBinding(OverdueProgressImgsActivity target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or has the wrong view type.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView
                , "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OverdueProgressImgsActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.recyclerView = null;
    }
}
