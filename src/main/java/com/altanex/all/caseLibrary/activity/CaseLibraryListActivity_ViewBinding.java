/*
 * Connects CaseLibraryListActivity's annotated fields to views found under a given root view and
 * sends clicks on five of them to the activity's onClick. The constructor looks up every view at
 * once and fails on any id missing from the layout. unbind reverses this once, nulling the
 * activity's fields and removing the click listeners from the views it kept.
 */
package com.altanex.all.caseLibrary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.MultCheckBoxSelectOneView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CaseLibraryListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CaseLibraryListActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewTvSearch;

  private View viewBtnConfirm;

  private View viewTvAddCase;

  private View viewLlSearchParam;

  @UiThread
  public CaseLibraryListActivity_ViewBinding(CaseLibraryListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseLibraryListActivity_ViewBinding(final CaseLibraryListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, and castView
    // checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores rapid repeat clicks; each of the five listeners forwards to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_case, "field 'tv_add_case' and method 'onClick'");
    target.tv_add_case = Utils.castView(view, R.id.tv_add_case, "field 'tv_add_case'", TextView.class);
    viewTvAddCase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_param, "field 'll_search_param' and method 'onClick'");
    // ll_search_param is declared as a plain View, so no cast is needed.
    target.ll_search_param = view;
    viewLlSearchParam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cb_industry_types = Utils.findRequiredViewAsType(source, R.id.cb_industry_types, "field 'cb_industry_types'", MultCheckBoxSelectOneView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_page_desc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tv_page_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseLibraryListActivity target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_search = null;
    target.tv_add_case = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_search_param = null;
    target.cb_industry_types = null;
    target.et_name = null;
    target.btn_confirm = null;
    target.tv_page_desc = null;

    // Clearing the listeners stops the views from holding references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvAddCase.setOnClickListener(null);
    viewTvAddCase = null;
    viewLlSearchParam.setOnClickListener(null);
    viewLlSearchParam = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
