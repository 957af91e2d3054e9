/*
 * Binds IndustryParkDetailsActivity's view fields to views found by id under a root view, and
 * routes clicks on the back button to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. unbind nulls the fields and detaches the click listener;
 * it works once, and a second call throws IllegalStateException.
 */
package com.altanex.all.industryPark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.all.R;
import com.gxz.PagerSlidingTabStrip;

public class IndustryParkDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the flag for a repeated unbind.
     */
    private IndustryParkDetailsActivity target;

    /**
     * Keeps the back view so unbind can still remove its listener after the activity's field has
     * been cleared.
     */
    private View ivBackView;

    @UiThread
    public IndustryParkDetailsActivity_ViewBinding(IndustryParkDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndustryParkDetailsActivity_ViewBinding(final IndustryParkDetailsActivity target,
                                                   View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, and this text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops clicks that arrive before the previous one is handled, so
        // a double tap cannot call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndustryParkDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tabs = null;
        target.viewpager = null;

        // The anonymous listener holds the activity, so it is removed to drop that reference.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
