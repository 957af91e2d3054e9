/*
 * Binds IndustryParkListActivity's view fields to views found by id under a root view. Clicks on
 * four of them, back, search toggle, filter panel and confirm, are routed to the activity's single
 * onClick through debouncing listeners. The one-argument constructor uses the window's decor view
 * as the root. Each clickable view is also kept in a private field so unbind can detach its
 * listener after the activity's fields are nulled. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.altanex.all.industryPark.activity;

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

public class IndustryParkListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the flag for a repeated unbind.
     */
    private IndustryParkListActivity target;

    /**
     * These four views keep click listeners and are remembered so unbind can remove them.
     */
    private View ivBackView;
    private View tvSearchView;
    private View llSearchParamView;
    private View btnConfirmView;

    @UiThread
    public IndustryParkListActivity_ViewBinding(IndustryParkListActivity target) {
        // The decor view spans the whole window, so every id in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndustryParkListActivity_ViewBinding(final IndustryParkListActivity target,
                                                View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, with a message naming the field and
        // method; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // All four listeners forward to the same onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
        // ll_search_param and btn_confirm are plain View fields, so they are stored without a
        // cast.
        view = Utils.findRequiredView(source, R.id.ll_search_param, "field 'll_search_param' and method 'onClick'");
        target.ll_search_param = view;
        llSearchParamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.cb_area = Utils.findRequiredViewAsType(source, R.id.cb_area, "field 'cb_area'", CheckBoxTitleGridView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = view;
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IndustryParkListActivity target = this.target;
        // Guards against a second unbind, since target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds its views.
        target.iv_back = null;
        target.tv_search = null;
        target.tv_page_desc = null;
        target.ll_search_param = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.et_name = null;
        target.cb_area = null;
        target.btn_confirm = null;

        // Each anonymous listener holds the activity, so all four are detached before their views
        // are dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        llSearchParamView.setOnClickListener(null);
        llSearchParamView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
