/*
 * Connects MainActivity's six radio-button fields to views in a given root view and clears them
 * again on unbind. Each lookup fails with an exception when the view is missing or of another
 * type, and unbind may be called only once.
 */
package com.altanex.all.main;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, the activity window's decor view is used, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The quoted field name only labels the error raised when the view is missing or is not a
        // RadioButton.
        target.btn_radar = Utils.findRequiredViewAsType(source, R.id.btn_radar, "field 'btn_radar'", RadioButton.class);
        target.btn_customer = Utils.findRequiredViewAsType(source, R.id.btn_customer, "field 'btn_customer'", RadioButton.class);
        target.btn_monitor_risk = Utils.findRequiredViewAsType(source, R.id.btn_monitor_risk, "field 'btn_monitor_risk'", RadioButton.class);
        target.btn_overdue = Utils.findRequiredViewAsType(source, R.id.btn_overdue, "field 'btn_overdue'", RadioButton.class);
        target.btn_message = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'btn_message'", RadioButton.class);
        target.btn_mine = Utils.findRequiredViewAsType(source, R.id.btn_mine, "field 'btn_mine'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_radar = null;
        target.btn_customer = null;
        target.btn_monitor_risk = null;
        target.btn_overdue = null;
        target.btn_message = null;
        target.btn_mine = null;
    }
}
