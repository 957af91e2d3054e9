/*
 * Binds ProductSettlementActivity's annotated view fields. The constructor looks up each view by
 * id under a root view and assigns it to the matching package-private field. The required lookups
 * throw if a view is absent or of the wrong type. unbind nulls the same fields again. This
 * includes the no-address label and the settlement button that checkout relies on. The ids and
 * field names here must match the @BindView fields in the activity.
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

public class ProductSettlementActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value means the bindings are already cleared.
     */
    private ProductSettlementActivity target;

    @UiThread
    public ProductSettlementActivity_ViewBinding(ProductSettlementActivity target) {
        // Takes the window's decor view as the root, which requires the content layout to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductSettlementActivity_ViewBinding(ProductSettlementActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);

        // Declared as plain View, so this field and rl_contact are found without a type check.
        target.ll_address_select = Utils.findRequiredView(source, R.id.ll_address_select, "field 'll_address_select'");
        target.tv_no_address = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tv_no_address'", TextView.class);

        target.rl_contact = Utils.findRequiredView(source, R.id.rl_contact, "field 'rl_contact'");
        target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
        target.tv_telphone = Utils.findRequiredViewAsType(source, R.id.tv_telphone, "field 'tv_telphone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);

        target.tv_cart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tv_cart'", TextView.class);
        target.tv_settlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tv_settlement'", TextView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSettlementActivity target = this.target;
        // Unbinding twice throws, so each binding is cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared so this object no longer references the activity.
        this.target = null;

        target.iv_back = null;

        target.ll_address_select = null;
        target.tv_no_address = null;
        target.rl_contact = null;
        target.tv_contact = null;
        target.tv_telphone = null;
        target.tv_address = null;

        target.tv_cart = null;
        target.tv_settlement = null;

        target.refreshLayout = null;
        target.recyclerView = null;

    }
}
