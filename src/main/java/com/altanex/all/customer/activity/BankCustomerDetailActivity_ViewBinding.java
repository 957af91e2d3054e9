/*
 * Wires the activity's layout to its fields and click handling: starting from a root view, each
 * widget is looked up by resource id, checked against the expected type, and stored in a field of
 * the activity. Thirteen of those widgets also get a debouncing click listener that forwards to
 * the activity's single onClick(View) handler, which must tell them apart by the clicked view. The
 * same views are kept here so unbind() can detach those listeners. The constructor must run after
 * the layout is in place. unbind() must be called at most once, after which the activity's bound
 * fields are null.
 */
package com.altanex.all.customer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerContactsView;
import com.altanex.all.customer.view.CustomerLogoView;

/**
 * Holds the activity only between construction and unbind(); a null target marks the binding as
 * already cleared.
 */
public class BankCustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind() before anything else, so a second unbind() call fails fast instead of
   * touching views twice.
   */
  private BankCustomerDetailActivity target;

  /**
   * Each of these view fields keeps a reference to a clickable widget purely so its listener can
   * be removed in unbind(); no other code here reads them.
   */
  private View backView;

  private View modifyCustomerTypeView;

  private View nameView;

  private View customerMsgView;

  private View toFollowView;

  private View remandVisitView;

  private View uploadVisitLogView;

  private View toTransferView;

  private View shareView;

  private View visitPlanView;

  private View overdueNoticeView;

  private View overdueStateView;

  private View overdueProgressView;

  /**
   * Binds against the window's decor view, so every id in the activity's window is searchable.
   * Calling this before the content view is set makes the first required lookup throw.
   */
  @UiThread
  public BankCustomerDetailActivity_ViewBinding(BankCustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that is absent from source, or a view of the wrong class, aborts binding with an
   * exception whose message includes the quoted description string, so a layout edit that drops or
   * retypes one of these ids fails here at startup rather than later with a null field.
   */
  @UiThread
  public BankCustomerDetailActivity_ViewBinding(final BankCustomerDetailActivity target,
      View source) {
    // Stored before any lookups, but nothing is undone if a later lookup throws, so a partly bound
    // activity is possible on failure.
    this.target = target;

    // Reused for every clickable widget: fetched as a plain View first, then cast and stored, so
    // the same instance serves as the field value and as the listener owner.
    View view;
    // The description names both the field and the onClick method, so an error message shows that
    // a click handler depended on this id too.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    // castView only checks and casts the view already found; a mismatch such as a layout declaring
    // this id on a non-TextView throws here.
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    backView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled within the same main-loop pass, so a fast double tap reaches onClick once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All thirteen listeners call the same handler with the clicked view, so adding a new
        // clickable id means extending the branching inside the activity's onClick as well.
        target.onClick(clickedView);
      }
    });
    // Widgets bound with findRequiredViewAsType are only assigned to fields and get no listener,
    // so no matching View field is kept for unbind().
    target.tv_last_msg = Utils.findRequiredViewAsType(source, R.id.tv_last_msg, "field 'tv_last_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_customer_type, "field 'tv_modify_customer_type' and method 'onClick'");
    target.tv_modify_customer_type = Utils.castView(view, R.id.tv_modify_customer_type, "field 'tv_modify_customer_type'", TextView.class);
    modifyCustomerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Custom view classes are type-checked like the platform widgets; the layout must declare
    // exactly this class, or a subclass of it, under this id.
    target.v_customer_contacts = Utils.findRequiredViewAsType(source, R.id.v_customer_contacts, "field 'v_customer_contacts'", CustomerContactsView.class);
    target.tv_reg_sate = Utils.findRequiredViewAsType(source, R.id.tv_reg_sate, "field 'tv_reg_sate'", TextView.class);
    target.tv_manage_remarks = Utils.findRequiredViewAsType(source, R.id.tv_manage_remarks, "field 'tv_manage_remarks'", TextView.class);
    // All the RecyclerView fields are bound here without adapters or layout managers; setting
    // those up is left to the activity after binding.
    target.lv_customer_infos = Utils.findRequiredViewAsType(source, R.id.lv_customer_infos, "field 'lv_customer_infos'", RecyclerView.class);
    target.lv_customer_risks = Utils.findRequiredViewAsType(source, R.id.lv_customer_risks, "field 'lv_customer_risks'", RecyclerView.class);
    target.lv_customer_manage_infos = Utils.findRequiredViewAsType(source, R.id.lv_customer_manage_infos, "field 'lv_customer_manage_infos'", RecyclerView.class);
    target.lv_customer_intellectual_infos = Utils.findRequiredViewAsType(source, R.id.lv_customer_intellectual_infos, "field 'lv_customer_intellectual_infos'", RecyclerView.class);
    target.lv_customer_visit_infos = Utils.findRequiredViewAsType(source, R.id.lv_customer_visit_infos, "field 'lv_customer_visit_infos'", RecyclerView.class);
    target.v_customer_logo = Utils.findRequiredViewAsType(source, R.id.v_customer_logo, "field 'v_customer_logo'", CustomerLogoView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_company_score = Utils.findRequiredViewAsType(source, R.id.tv_company_score, "field 'tv_company_score'", TextView.class);
    target.tv_customer_wx = Utils.findRequiredViewAsType(source, R.id.tv_customer_wx, "field 'tv_customer_wx'", TextView.class);
    target.tv_data_source = Utils.findRequiredViewAsType(source, R.id.tv_data_source, "field 'tv_data_source'", TextView.class);
    target.tv_customer_type = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tv_customer_type'", TextView.class);
    target.tv_last_update = Utils.findRequiredViewAsType(source, R.id.tv_last_update, "field 'tv_last_update'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_msg, "field 'tv_customer_msg' and method 'onClick'");
    target.tv_customer_msg = Utils.castView(view, R.id.tv_customer_msg, "field 'tv_customer_msg'", TextView.class);
    customerMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id listview is bound as a RecyclerView despite its name, so the layout element under
    // this id must be a RecyclerView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.ll_btns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'll_btns'", LinearLayout.class);
    target.ll_buttons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'll_buttons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_follow, "field 'tv_to_follow' and method 'onClick'");
    target.tv_to_follow = Utils.castView(view, R.id.tv_to_follow, "field 'tv_to_follow'", TextView.class);
    toFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remand_visit, "field 'tv_remand_visit' and method 'onClick'");
    target.tv_remand_visit = Utils.castView(view, R.id.tv_remand_visit, "field 'tv_remand_visit'", TextView.class);
    remandVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_visit_log, "field 'tv_upload_visit_log' and method 'onClick'");
    target.tv_upload_visit_log = Utils.castView(view, R.id.tv_upload_visit_log, "field 'tv_upload_visit_log'", TextView.class);
    uploadVisitLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_transfer, "field 'tv_to_transfer' and method 'onClick'");
    target.tv_to_transfer = Utils.castView(view, R.id.tv_to_transfer, "field 'tv_to_transfer'", TextView.class);
    toTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_plan, "field 'tv_visit_plan' and method 'onClick'");
    target.tv_visit_plan = Utils.castView(view, R.id.tv_visit_plan, "field 'tv_visit_plan'", TextView.class);
    visitPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The overdue-related containers and lists from here on are required like every other lookup,
    // so the layout must include them even when the overdue section is never shown.
    target.ll_customer_info = Utils.findRequiredViewAsType(source, R.id.ll_customer_info, "field 'll_customer_info'", LinearLayout.class);
    target.ll_customer_overdue_info = Utils.findRequiredViewAsType(source, R.id.ll_customer_overdue_info, "field 'll_customer_overdue_info'", LinearLayout.class);
    target.lv_customer_overdue = Utils.findRequiredViewAsType(source, R.id.lv_customer_overdue, "field 'lv_customer_overdue'", RecyclerView.class);
    target.ll_buttons_overdue = Utils.findRequiredViewAsType(source, R.id.ll_buttons_overdue, "field 'll_buttons_overdue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_overdue_notice, "field 'tv_overdue_notice' and method 'onClick'");
    target.tv_overdue_notice = Utils.castView(view, R.id.tv_overdue_notice, "field 'tv_overdue_notice'", TextView.class);
    overdueNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_overdue_state, "field 'tv_overdue_state' and method 'onClick'");
    target.tv_overdue_state = Utils.castView(view, R.id.tv_overdue_state, "field 'tv_overdue_state'", TextView.class);
    overdueStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_overdue_progress, "field 'tv_overdue_progress' and method 'onClick'");
    target.tv_overdue_progress = Utils.castView(view, R.id.tv_overdue_progress, "field 'tv_overdue_progress'", TextView.class);
    overdueProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Required plain field with no click handling, despite sitting among the overdue click
    // bindings.
    target.tv_black = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tv_black'", TextView.class);
    // Last lookup; if it throws, every field assigned above stays set on the activity while the
    // binding is left with all its click views recorded.
    target.lv_overdue_progress = Utils.findRequiredViewAsType(source, R.id.lv_overdue_progress, "field 'lv_overdue_progress'", RecyclerView.class);
  }

  /**
   * Subclasses that override unbind() must call this implementation so the fields and listeners
   * here are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before nulling the field so the activity's view fields can still be
    // cleared through it below.
    BankCustomerDetailActivity target = this.target;
    // A second unbind() call lands here because the field is already null, signalling a lifecycle
    // ordering bug in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-seven bound fields so the activity keeps no references to views once the
    // binding is released; reading any of them after this yields null.
    target.tv_back = null;
    target.tv_last_msg = null;
    target.tv_modify_customer_type = null;
    target.v_customer_contacts = null;
    target.tv_reg_sate = null;
    target.tv_manage_remarks = null;
    target.lv_customer_infos = null;
    target.lv_customer_risks = null;
    target.lv_customer_manage_infos = null;
    target.lv_customer_intellectual_infos = null;
    target.lv_customer_visit_infos = null;
    target.v_customer_logo = null;
    target.tv_name = null;
    target.tv_company_score = null;
    target.tv_customer_wx = null;
    target.tv_data_source = null;
    target.tv_customer_type = null;
    target.tv_last_update = null;
    target.tv_customer_msg = null;
    target.listview = null;
    target.ll_btns = null;
    target.ll_buttons = null;
    target.tv_to_follow = null;
    target.tv_remand_visit = null;
    target.tv_upload_visit_log = null;
    target.tv_to_transfer = null;
    target.tv_share = null;
    target.tv_visit_plan = null;
    target.ll_customer_info = null;
    target.ll_customer_overdue_info = null;
    target.lv_customer_overdue = null;
    target.ll_buttons_overdue = null;
    target.tv_overdue_notice = null;
    target.tv_overdue_state = null;
    target.tv_overdue_progress = null;
    target.tv_black = null;
    target.lv_overdue_progress = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable and prevents late clicks from reaching onClick after unbind.
    backView.setOnClickListener(null);
    backView = null;
    modifyCustomerTypeView.setOnClickListener(null);
    modifyCustomerTypeView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    customerMsgView.setOnClickListener(null);
    customerMsgView = null;
    toFollowView.setOnClickListener(null);
    toFollowView = null;
    remandVisitView.setOnClickListener(null);
    remandVisitView = null;
    uploadVisitLogView.setOnClickListener(null);
    uploadVisitLogView = null;
    toTransferView.setOnClickListener(null);
    toTransferView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    visitPlanView.setOnClickListener(null);
    visitPlanView = null;
    overdueNoticeView.setOnClickListener(null);
    overdueNoticeView = null;
    overdueStateView.setOnClickListener(null);
    overdueStateView = null;
    // Last of the thirteen clickable views; a new clickable binding needs its own release pair
    // added here, mirroring the constructor.
    overdueProgressView.setOnClickListener(null);
    overdueProgressView = null;
  }
}
