package com.altanex.all.customerInfo.activity.intellectual;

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

public class CustomerWorkCopyrightActivity_ViewBinding implements Unbinder {
    private CustomerWorkCopyrightActivity target;

    @UiThread
    public CustomerWorkCopyrightActivity_ViewBinding(CustomerWorkCopyrightActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerWorkCopyrightActivity_ViewBinding(CustomerWorkCopyrightActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view has another
        // type, so the layout must hold all four ids.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerWorkCopyrightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so this binding no longer keeps the activity
        // reachable.
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
