/*
 * Binds the picker activity's back button, selection view and save button to the views in its
 * layout by id. unbind sets those fields back to null and refuses a second call. The one-argument
 * constructor searches the window's decor view, and each lookup fails if a view is missing or has
 * another type.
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
import com.altanex.all.widget.ProvinceCityIndustryAreaView;

public class SelectOverdueProvinceCityDistrictIndustryAreaActivity_ViewBinding implements Unbinder {
  private SelectOverdueProvinceCityDistrictIndustryAreaActivity target;

  @UiThread
  public SelectOverdueProvinceCityDistrictIndustryAreaActivity_ViewBinding(SelectOverdueProvinceCityDistrictIndustryAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOverdueProvinceCityDistrictIndustryAreaActivity_ViewBinding(SelectOverdueProvinceCityDistrictIndustryAreaActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The expected type is the custom picker widget, so the layout must declare that class for
    // this id.
    target.provinceCityIndustryAreaView = Utils.findRequiredViewAsType(source, R.id.provinceCityIndustryAreaView, "field 'provinceCityIndustryAreaView'", ProvinceCityIndustryAreaView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOverdueProvinceCityDistrictIndustryAreaActivity target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.provinceCityIndustryAreaView = null;
    target.tv_save = null;
  }
}
