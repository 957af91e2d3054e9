/*
 * Looks up the child views of a BankCustomerFragment's layout by resource id, stores them in the
 * fragment's fields, and sends clicks on 22 of them to the fragment's single onClick method. The
 * constructor does every lookup and attaches every listener in one pass over the source view. The
 * class keeps its own reference to each view that gets a listener, so unbind can later detach
 * exactly those listeners. The target reference is state shared by both methods: the constructor
 * sets it and unbind clears it, so unbind can succeed only once per instance, after construction.
 */
package com.altanex.all.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.all.R;
import com.gxz.PagerSlidingTabStrip;

/**
 * Implements Unbinder so the owner can release every view reference through one unbind call; each
 * instance is tied to one fragment and one inflated view tree.
 */
public class BankCustomerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; a null value means unbind has already run, and unbind uses
   * that to reject a second call.
   */
  private BankCustomerFragment target;

  /**
   * Each of these 22 fields keeps the raw View that received a click listener, apart from the
   * fragment's typed field, so unbind can still remove the listener after it has nulled the
   * fragment's fields.
   */
  private View searchEtView;
  private View tvFilterView;
  private View llSortView;
  private View tvSortView;
  private View btnAiStatisticsView;
  private View btnScoreStatisticsView;
  private View btnStoreView;
  private View btnVisitLogView;
  private View btnSendMsgView;
  private View btnAddWxView;
  private View btnBrochureView;
  private View btnBusinessCardView;
  private View btnVisitRemindView;
  private View btnCustomerNearbyView;
  private View btnCustomerIndustryAreaView;
  private View btnCreditVillageView;
  private View btnBlacklistView;
  private View btnSetAiRecommendView;
  private View btnProductView;
  private View btnOverdueView;
  private View btnSetVisitPlanView;
  private View btnCaseLibraryView;

  /**
   * Must run on the main thread because it reads views and sets listeners. A lookup that finds no
   * view with the id, or a view of the wrong type, fails here with an exception whose message
   * carries the quoted description, so the layout ids and the fragment fields must stay in step.
   */
  @UiThread
  public BankCustomerFragment_ViewBinding(final BankCustomerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment field,
    // remembered in this class, then given its listener.
    View view;
    // rl_content is stored as a plain View, with no cast and no listener.
    target.rl_content = Utils.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    // The description names both the field and the onClick method, so an error for a missing view
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'search_et' and method 'onClick'");
    // castView checks the found view against TextView; if search_et in the layout were not a
    // TextView, binding would fail here rather than at some later use.
    target.search_et = Utils.castView(view, R.id.search_et, "field 'search_et'", TextView.class);
    searchEtView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding, so a quick double tap
    // does not run onClick twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All 22 listeners call the same method with the clicked view, so the fragment has to tell
        // the views apart itself, for example by the view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onClick'");
    target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'll_sort' and method 'onClick'");
    // ll_sort is stored as an untyped View, so unlike its neighbours there is no cast here that
    // could fail.
    target.ll_sort = view;
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // lv_sort is bound but gets no click listener, so it has no remembered view and unbind only
    // nulls its field.
    target.lv_sort = Utils.findRequiredViewAsType(source, R.id.lv_sort, "field 'lv_sort'", ListView.class);
    // From here the 18 Button fields follow one pattern: find, cast to Button, remember, attach a
    // listener. Adding a button means adding one such block, a matching remembered field and both
    // clearing steps in unbind.
    view = Utils.findRequiredView(source, R.id.btn_ai_statistics, "field 'btn_ai_statistics' and method 'onClick'");
    target.btn_ai_statistics = Utils.castView(view, R.id.btn_ai_statistics, "field 'btn_ai_statistics'", Button.class);
    btnAiStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_score_statistics, "field 'btn_score_statistics' and method 'onClick'");
    target.btn_score_statistics = Utils.castView(view, R.id.btn_score_statistics, "field 'btn_score_statistics'", Button.class);
    btnScoreStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_store, "field 'btn_store' and method 'onClick'");
    target.btn_store = Utils.castView(view, R.id.btn_store, "field 'btn_store'", Button.class);
    btnStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visit_log, "field 'btn_visit_log' and method 'onClick'");
    target.btn_visit_log = Utils.castView(view, R.id.btn_visit_log, "field 'btn_visit_log'", Button.class);
    btnVisitLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'btn_send_msg' and method 'onClick'");
    target.btn_send_msg = Utils.castView(view, R.id.btn_send_msg, "field 'btn_send_msg'", Button.class);
    btnSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_wx, "field 'btn_add_wx' and method 'onClick'");
    target.btn_add_wx = Utils.castView(view, R.id.btn_add_wx, "field 'btn_add_wx'", Button.class);
    btnAddWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brochure, "field 'btn_brochure' and method 'onClick'");
    target.btn_brochure = Utils.castView(view, R.id.btn_brochure, "field 'btn_brochure'", Button.class);
    btnBrochureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_business_card, "field 'btn_business_card' and method 'onClick'");
    target.btn_business_card = Utils.castView(view, R.id.btn_business_card, "field 'btn_business_card'", Button.class);
    btnBusinessCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visit_remind, "field 'btn_visit_remind' and method 'onClick'");
    target.btn_visit_remind = Utils.castView(view, R.id.btn_visit_remind, "field 'btn_visit_remind'", Button.class);
    btnVisitRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_nearby, "field 'btn_customer_nearby' and method 'onClick'");
    target.btn_customer_nearby = Utils.castView(view, R.id.btn_customer_nearby, "field 'btn_customer_nearby'", Button.class);
    btnCustomerNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_industry_area, "field 'btn_customer_industry_area' and method 'onClick'");
    target.btn_customer_industry_area = Utils.castView(view, R.id.btn_customer_industry_area, "field 'btn_customer_industry_area'", Button.class);
    btnCustomerIndustryAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_credit_village, "field 'btn_credit_village' and method 'onClick'");
    target.btn_credit_village = Utils.castView(view, R.id.btn_credit_village, "field 'btn_credit_village'", Button.class);
    btnCreditVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_blacklist, "field 'btn_blacklist' and method 'onClick'");
    target.btn_blacklist = Utils.castView(view, R.id.btn_blacklist, "field 'btn_blacklist'", Button.class);
    btnBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_ai_recommend, "field 'btn_set_ai_recommend' and method 'onClick'");
    target.btn_set_ai_recommend = Utils.castView(view, R.id.btn_set_ai_recommend, "field 'btn_set_ai_recommend'", Button.class);
    btnSetAiRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product, "field 'btn_product' and method 'onClick'");
    target.btn_product = Utils.castView(view, R.id.btn_product, "field 'btn_product'", Button.class);
    btnProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overdue, "field 'btn_overdue' and method 'onClick'");
    target.btn_overdue = Utils.castView(view, R.id.btn_overdue, "field 'btn_overdue'", Button.class);
    btnOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_visit_plan, "field 'btn_set_visit_plan' and method 'onClick'");
    target.btn_set_visit_plan = Utils.castView(view, R.id.btn_set_visit_plan, "field 'btn_set_visit_plan'", Button.class);
    btnSetVisitPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last clickable binding; its remembered view is also the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.btn_case_library, "field 'btn_case_library' and method 'onClick'");
    target.btn_case_library = Utils.castView(view, R.id.btn_case_library, "field 'btn_case_library'", Button.class);
    btnCaseLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tabs and viewpager are found and cast in a single call each, since they need no listener;
    // nothing here connects the tab strip to the pager.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  /**
   * Releases every reference the constructor took. CallSuper requires any override to call this
   * method, or the fragment fields and click listeners would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before the field is cleared, so the rest of the method can still
    // reach the fragment.
    BankCustomerFragment target = this.target;
    // On a second call target is already null, so this throws at once instead of failing later on
    // the remembered views, which were nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the other steps makes this instance count as unbound even if a
    // later step throws.
    this.target = null;

    // Nulls all 26 fragment fields the constructor bound, so the fragment stops holding the old
    // view tree once its views are destroyed.
    target.rl_content = null;
    target.search_et = null;
    target.tv_filter = null;
    target.ll_sort = null;
    target.tv_sort = null;
    target.lv_sort = null;
    target.btn_ai_statistics = null;
    target.btn_score_statistics = null;
    target.btn_store = null;
    target.btn_visit_log = null;
    target.btn_send_msg = null;
    target.btn_add_wx = null;
    target.btn_brochure = null;
    target.btn_business_card = null;
    target.btn_visit_remind = null;
    target.btn_customer_nearby = null;
    target.btn_customer_industry_area = null;
    target.btn_credit_village = null;
    target.btn_blacklist = null;
    target.btn_set_ai_recommend = null;
    target.btn_product = null;
    target.btn_overdue = null;
    target.btn_set_visit_plan = null;
    target.btn_case_library = null;
    target.tabs = null;
    target.viewpager = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener, and then the remembered view itself is dropped; these 22 pairs match the
    // 22 listeners set in the constructor.
    searchEtView.setOnClickListener(null);
    searchEtView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    btnAiStatisticsView.setOnClickListener(null);
    btnAiStatisticsView = null;
    btnScoreStatisticsView.setOnClickListener(null);
    btnScoreStatisticsView = null;
    btnStoreView.setOnClickListener(null);
    btnStoreView = null;
    btnVisitLogView.setOnClickListener(null);
    btnVisitLogView = null;
    btnSendMsgView.setOnClickListener(null);
    btnSendMsgView = null;
    btnAddWxView.setOnClickListener(null);
    btnAddWxView = null;
    btnBrochureView.setOnClickListener(null);
    btnBrochureView = null;
    btnBusinessCardView.setOnClickListener(null);
    btnBusinessCardView = null;
    btnVisitRemindView.setOnClickListener(null);
    btnVisitRemindView = null;
    btnCustomerNearbyView.setOnClickListener(null);
    btnCustomerNearbyView = null;
    btnCustomerIndustryAreaView.setOnClickListener(null);
    btnCustomerIndustryAreaView = null;
    btnCreditVillageView.setOnClickListener(null);
    btnCreditVillageView = null;
    btnBlacklistView.setOnClickListener(null);
    btnBlacklistView = null;
    btnSetAiRecommendView.setOnClickListener(null);
    btnSetAiRecommendView = null;
    btnProductView.setOnClickListener(null);
    btnProductView = null;
    btnOverdueView.setOnClickListener(null);
    btnOverdueView = null;
    btnSetVisitPlanView.setOnClickListener(null);
    btnSetVisitPlanView = null;
    btnCaseLibraryView.setOnClickListener(null);
    btnCaseLibraryView = null;
  }
}
