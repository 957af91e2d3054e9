/*
 * Fills the abnormal-management activity's four view fields from views found by id, and nulls them
 * on unbind. Without a root view it searches the window's decor view. unbind clears target before
 * the fields, so calling it twice throws IllegalStateException.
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

public class AbnormalManagementActivity_ViewBinding implements Unbinder {
    private AbnormalManagementActivity target;

    @UiThread
    public AbnormalManagementActivity_ViewBinding(AbnormalManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbnormalManagementActivity_ViewBinding(AbnormalManagementActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw an exception that names
        // the field.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbnormalManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Releasing the activity here is what makes a repeated unbind fail on the check above.
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
