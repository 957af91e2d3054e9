/*
 * Finds the filter screen's back icon, two picker labels and three check-box grids by id under a
 * root view and stores them in the activity's fields. unbind sets those fields back to null. The
 * one-argument constructor uses the activity's window decor view as the root.
 */
package com.altanex.all.overdue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.CheckBoxTitleGridView;

public class OverdueFilterParamActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as already cleared.
     */
    private OverdueFilterParamActivity target;

    @UiThread
    public OverdueFilterParamActivity_ViewBinding(OverdueFilterParamActivity target) {
        // The decor view contains the whole content layout, so every id below can be found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OverdueFilterParamActivity_ViewBinding(OverdueFilterParamActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
        // quoted field name goes into that error message.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_select_area = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tv_select_area'", TextView.class);
        target.tv_select_bank_user = Utils.findRequiredViewAsType(source, R.id.tv_select_bank_user,
            "field 'tv_select_bank_user'", TextView.class);
        target.cb_customer_type_tags = Utils.findRequiredViewAsType(source, R.id.cb_customer_type_tags
            , "field 'cb_customer_type_tags'", CheckBoxTitleGridView.class);
        target.cb_overdue_dj_state = Utils.findRequiredViewAsType(source, R.id.cb_overdue_dj_state
            , "field 'cb_overdue_dj_state'", CheckBoxTitleGridView.class);
        target.cb_sort = Utils.findRequiredViewAsType(source, R.id.cb_sort
            , "field 'cb_sort'", CheckBoxTitleGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OverdueFilterParamActivity target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding holds on to
        // nothing afterwards.
        this.target = null;

        target.iv_back = null;
        target.tv_select_area = null;
        target.tv_select_bank_user = null;
        target.cb_customer_type_tags = null;
        target.cb_overdue_dj_state = null;
        target.cb_sort = null;

    }
}
