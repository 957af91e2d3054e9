/*
 * Binds the activity's annotated view fields with Butter Knife: the constructor looks up each id
 * under a root view and assigns the typed view to the matching field, and unbind clears those
 * fields again. The one-argument constructor searches the window's decor view, so the activity's
 * content layout must already be set. unbind may run only once, because the second call finds
 * target null and throws.
 */
package com.altanex.all.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.app.all.R;

public class BankCustomerLocatinActivity_ViewBinding implements Unbinder {
    private BankCustomerLocatinActivity target;

    @UiThread
    public BankCustomerLocatinActivity_ViewBinding(BankCustomerLocatinActivity target) {
        // Uses the decor view so every id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCustomerLocatinActivity_ViewBinding(BankCustomerLocatinActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another class, so the layout must contain all of these views.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.ll_map_infos = Utils.findRequiredViewAsType(source, R.id.ll_map_infos, "field 'll_map_infos'", LinearLayout.class);
        target.lv_auto = Utils.findRequiredViewAsType(source, R.id.lv_auto, "field 'lv_auto'", ListView.class);
        target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
        target.ll_nav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'll_nav'", LinearLayout.class);
        target.ll_outer_nav = Utils.findRequiredViewAsType(source, R.id.ll_outer_nav, "field 'll_outer_nav'", LinearLayout.class);
        target.tv_baidu = Utils.findRequiredViewAsType(source, R.id.tv_baidu, "field 'tv_baidu'", TextView.class);
        target.tv_gaode = Utils.findRequiredViewAsType(source, R.id.tv_gaode, "field 'tv_gaode'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.tv_address_nav = Utils.findRequiredViewAsType(source, R.id.tv_address_nav, "field 'tv_address_nav'", TextView.class);
        target.tv_nav = Utils.findRequiredViewAsType(source, R.id.tv_nav, "field 'tv_nav'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.tvAddressDesc = Utils.findRequiredViewAsType(source, R.id.addressDesc, "field 'tvAddressDesc'", TextView.class);
        target.btn_ensure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btn_ensure'", Button.class);
        target.lv_data = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lv_data'", ListView.class);
        target.ll_poi = Utils.findRequiredViewAsType(source, R.id.ll_poi, "field 'll_poi'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCustomerLocatinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind throw above.
        this.target = null;

        // Drops the activity's references to its views once unbound.
        target.back = null;
        target.et_search = null;
        target.ll_map_infos = null;
        target.lv_auto = null;
        target.ll_map = null;
        target.ll_nav = null;
        target.ll_outer_nav = null;
        target.tv_baidu = null;
        target.tv_gaode = null;
        target.tv_cancel = null;
        target.tv_address_nav = null;
        target.tv_nav = null;
        target.mMapView = null;
        target.address = null;
        target.tvAddressDesc = null;
        target.btn_ensure = null;
        target.lv_data = null;
        target.ll_poi = null;
    }
}
