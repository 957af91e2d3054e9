/*
 * Wires a CreditVillageListActivity's views into its fields through ButterKnife's Utils lookups,
 * and routes clicks on the back icon, the search text, the search-parameter row and the confirm
 * button to the activity's one onClick method. Every lookup is required, so a missing id or a
 * wrong view type makes the constructor throw. unbind() reverses the work exactly once, first
 * nulling the fields and then detaching the four listeners.
 */
package com.altanex.all.creditVillage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.CheckBoxTitleGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditVillageListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, and that is how a second unbind() call is
     * detected.
     */
    private CreditVillageListActivity target;

    private View ivBackView;
    private View searchView;
    private View searchParamView;
    private View confirmView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public CreditVillageListActivity_ViewBinding(CreditVillageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each view under source by id; the description strings appear only in the exception
     * thrown when a view is absent or has the wrong type.
     */
    @UiThread
    public CreditVillageListActivity_ViewBinding(final CreditVillageListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // Views with click listeners are kept so unbind() can clear them
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        searchView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so one burst of taps reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Views without listeners need no saved reference, because unbind() has no listener to
        // clear on them.
        target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_search_param, "field 'll_search_param' and method 'onClick'");
        // ll_search_param is kept as a plain View, so no cast is made here.
        target.ll_search_param = view;
        searchParamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.cb_area = Utils.findRequiredViewAsType(source, R.id.cb_area, "field 'cb_area'", CheckBoxTitleGridView.class);
        target.ll_town = Utils.findRequiredView(source, R.id.ll_town, "field 'll_town'");
        target.cb_town = Utils.findRequiredViewAsType(source, R.id.cb_town, "field 'cb_town'", CheckBoxTitleGridView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = view;
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditVillageListActivity target = this.target;
        // Calling unbind() twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_search = null;
        target.tv_page_desc = null;
        target.ll_search_param = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.et_name = null;
        target.cb_area = null;
        target.ll_town = null;
        target.cb_town = null;
        target.btn_confirm = null;

        // Listeners are cleared through the saved view references, because the target's fields
        // were nulled just above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        searchParamView.setOnClickListener(null);
        searchParamView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
