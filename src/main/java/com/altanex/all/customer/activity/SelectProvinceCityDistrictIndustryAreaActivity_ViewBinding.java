/*
 * Binds the back button, the area picker and the save button of
 * SelectProvinceCityDistrictIndustryAreaActivity to their views by id, and unbind releases them.
 */
package com.altanex.all.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.ProvinceCityIndustryAreaView;

public class SelectProvinceCityDistrictIndustryAreaActivity_ViewBinding implements Unbinder {
    private SelectProvinceCityDistrictIndustryAreaActivity target;

    @UiThread
    public SelectProvinceCityDistrictIndustryAreaActivity_ViewBinding(SelectProvinceCityDistrictIndustryAreaActivity target) {
        // Searches from the window's decor view, which covers the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectProvinceCityDistrictIndustryAreaActivity_ViewBinding(SelectProvinceCityDistrictIndustryAreaActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field when an id is missing from the layout or the
        // view has the wrong type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.provinceCityIndustryAreaView = Utils.findRequiredViewAsType(source, R.id.provinceCityIndustryAreaView, "field 'provinceCityIndustryAreaView'", ProvinceCityIndustryAreaView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProvinceCityDistrictIndustryAreaActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its three views.
        target.iv_back = null;
        target.provinceCityIndustryAreaView = null;
        target.tv_save = null;
    }
}
