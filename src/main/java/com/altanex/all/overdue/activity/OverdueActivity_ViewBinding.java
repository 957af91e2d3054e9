/*
 * Binds the activity's back image view from a root view and clears it again. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set. A
 * view that is missing, or of another class, makes the constructor throw. unbind nulls the field.
 */
package com.altanex.all.overdue.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

/**
 * Binds the annotated view fields of OverdueActivity; unbind() may be called once.
 */
public class OverdueActivity_ViewBinding implements Unbinder {
    private OverdueActivity target;

    @UiThread
    public OverdueActivity_ViewBinding(OverdueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OverdueActivity_ViewBinding(OverdueActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OverdueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
    }
}
