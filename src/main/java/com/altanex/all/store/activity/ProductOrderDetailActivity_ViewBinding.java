/*
 * Binds ProductOrderDetailActivity's annotated view fields. The constructor finds each view by id
 * under a root view and assigns it to the activity's package-private field. The required lookups
 * fail with an exception if a view is missing or has the wrong type. unbind reverses this by
 * nulling every field. The ids and field names here must stay in step with the @BindView fields in
 * the activity.
 */
package com.altanex.all.store.activity;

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

public class ProductOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private ProductOrderDetailActivity target;

    @UiThread
    public ProductOrderDetailActivity_ViewBinding(ProductOrderDetailActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductOrderDetailActivity_ViewBinding(ProductOrderDetailActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);

        // These two fields are declared as plain View, so they are looked up without a type check.
        target.ll_address_select = Utils.findRequiredView(source, R.id.ll_address_select, "field 'll_address_select'");

        target.rl_contact = Utils.findRequiredView(source, R.id.rl_contact, "field 'rl_contact'");
        target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
        target.tv_telphone = Utils.findRequiredViewAsType(source, R.id.tv_telphone, "field 'tv_telphone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);

        target.tv_logistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
        target.tv_cart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tv_cart'", TextView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductOrderDetailActivity target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so the activity is no longer referenced from here.
        this.target = null;

        target.iv_back = null;

        target.ll_address_select = null;
        target.rl_contact = null;
        target.tv_contact = null;
        target.tv_telphone = null;
        target.tv_address = null;

        target.tv_logistics = null;
        target.tv_cart = null;

        target.refreshLayout = null;
        target.recyclerView = null;

    }
}
