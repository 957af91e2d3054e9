/*
 * Binds the four view fields of FragmentMonitorRiskDynamic to views found by id under a given root
 * view, and clears them again. ButterKnife's findRequiredViewAsType throws when a view is missing
 * or has a different type. unbind nulls the fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.altanex.all.risk.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMonitorRiskDynamic_ViewBinding implements Unbinder
{
    private FragmentMonitorRiskDynamic target;

    @UiThread
    public FragmentMonitorRiskDynamic_ViewBinding(FragmentMonitorRiskDynamic target, View source) {
        this.target = target;

        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.iv_speech = Utils.findRequiredViewAsType(source, R.id.iv_speech, "field 'iv_speech'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentMonitorRiskDynamic target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the null check above.
        this.target = null;

        target.et_search = null;
        target.iv_speech = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
