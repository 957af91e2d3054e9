/*
 * Looks up the six view fields of AddBankCustomerVisitLogActivity by id under a root view and
 * assigns them, then clears them again on unbind. Binding must happen before the activity's setup
 * code uses these fields.
 */
package com.altanex.all.customerVisitLog.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.MultCheckBoxSelectOneView;

public class AddBankCustomerVisitLogActivity_ViewBinding implements Unbinder {
    private AddBankCustomerVisitLogActivity target;

    @UiThread
    public AddBankCustomerVisitLogActivity_ViewBinding(AddBankCustomerVisitLogActivity target) {
        // With no root view given, the window's decor view is used, so the content layout has to
        // be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCustomerVisitLogActivity_ViewBinding(AddBankCustomerVisitLogActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has a different type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_speech = Utils.findRequiredViewAsType(source, R.id.tv_speech, "field 'tv_speech'", TextView.class);
        target.cb_visit_types = Utils.findRequiredViewAsType(source, R.id.cb_visit_types, "field 'cb_visit_types'", MultCheckBoxSelectOneView.class);
        target.lv_photos = Utils.findRequiredViewAsType(source, R.id.lv_photos, "field 'lv_photos'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCustomerVisitLogActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call is caught by the check
        // above.
        this.target = null;

        target.iv_back = null;
        target.tv_save = null;
        target.et_content = null;
        target.tv_speech = null;
        target.cb_visit_types = null;
        target.lv_photos = null;
    }
}
