/*
 * Fills the sanction activity's four view fields with views found by id, and clears them on
 * unbind. The one-argument constructor looks inside the window's decor view, and the two-argument
 * one looks inside a given root. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.altanex.all.customerInfo.activity.risk;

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

public class AdministrativeSanctionActivity_ViewBinding implements Unbinder {
    private AdministrativeSanctionActivity target;

    @UiThread
    public AdministrativeSanctionActivity_ViewBinding(AdministrativeSanctionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdministrativeSanctionActivity_ViewBinding(AdministrativeSanctionActivity target, View source) {
        this.target = target;

        // Each call throws, naming the field, if the id is missing or the view has an unexpected
        // type, so the layout must supply all four views.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdministrativeSanctionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released before the fields are nulled, so the binding stops holding the activity and a
        // repeat call fails the check above.
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
