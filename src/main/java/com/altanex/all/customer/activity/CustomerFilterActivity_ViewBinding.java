/*
 * Wires CustomerFilterActivity's filter form to its layout and later unwires it. The two-argument
 * constructor resolves every field against one root view in a single pass. unbind clears the same
 * set of fields in the same order. The two lists have to match the activity's bound fields: a
 * field added to only one side either stays unbound or keeps a stale view after unbinding.
 */
package com.altanex.all.customer.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;
import com.altanex.all.widget.CheckBoxTitleGridView;
import com.xw.repo.BubbleSeekBar;

public class CustomerFilterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks the binding as
   * already released.
   */
  private CustomerFilterActivity target;

  @UiThread
  public CustomerFilterActivity_ViewBinding(CustomerFilterActivity target) {
    // Uses the window decor view as the search root, which covers the whole inflated content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerFilterActivity_ViewBinding(CustomerFilterActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing under source or the found view is not of the
    // requested class, so construction fails as a whole when the layout lacks any listed view.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // This lookup has no type check, so v_recommend_state is kept as a plain View and may be any
    // view class in the layout.
    target.v_recommend_state = Utils.findRequiredView(source, R.id.v_recommend_state, "field 'v_recommend_state'");
    target.config_state = Utils.findRequiredViewAsType(source, R.id.config_state, "field 'config_state'", CheckBox.class);
    target.v_recommend_count = Utils.findRequiredView(source, R.id.v_recommend_count, "field 'v_recommend_count'");
    // The count slider is cast to BubbleSeekBar, so the layout must use that class or a subclass
    // for the check to pass.
    target.bsb_count = Utils.findRequiredViewAsType(source, R.id.bsb_count, "field 'bsb_count'", BubbleSeekBar.class);
    target.tv_select_area = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tv_select_area'", TextView.class);
    target.tv_select_industry = Utils.findRequiredViewAsType(source, R.id.tv_select_industry, "field 'tv_select_industry'", TextView.class);
    target.tv_select_bank_user = Utils.findRequiredViewAsType(source, R.id.tv_select_bank_user, "field 'tv_select_bank_user'", TextView.class);
    // Each grouped checkbox section shares the CheckBoxTitleGridView type, and each id maps to
    // exactly one section of the form.
    target.cb_data_source = Utils.findRequiredViewAsType(source, R.id.cb_data_source, "field 'cb_data_source'", CheckBoxTitleGridView.class);
    target.cb_data_scope = Utils.findRequiredViewAsType(source, R.id.cb_data_scope, "field 'cb_data_scope'", CheckBoxTitleGridView.class);
    target.cb_customer_type_tags = Utils.findRequiredViewAsType(source, R.id.cb_customer_type_tags, "field 'cb_customer_type_tags'", CheckBoxTitleGridView.class);
    target.cb_customer_type = Utils.findRequiredViewAsType(source, R.id.cb_customer_type, "field 'cb_customer_type'", CheckBoxTitleGridView.class);
    target.cb_customer_regist_state = Utils.findRequiredViewAsType(source, R.id.cb_customer_regist_state, "field 'cb_customer_regist_state'", CheckBoxTitleGridView.class);
    target.cb_visit_types = Utils.findRequiredViewAsType(source, R.id.cb_visit_types, "field 'cb_visit_types'", CheckBoxTitleGridView.class);
    target.cb_collateral_situation = Utils.findRequiredViewAsType(source, R.id.cb_collateral_situation, "field 'cb_collateral_situation'", CheckBoxTitleGridView.class);
    target.cb_telphone = Utils.findRequiredViewAsType(source, R.id.cb_telphone, "field 'cb_telphone'", CheckBoxTitleGridView.class);
    target.cb_tax_rating = Utils.findRequiredViewAsType(source, R.id.cb_tax_rating, "field 'cb_tax_rating'", CheckBoxTitleGridView.class);
    // Minimum and maximum bounds are separate EditText fields; nothing in this binding relates the
    // two values of a pair.
    target.et_establish_time_min = Utils.findRequiredViewAsType(source, R.id.et_establish_time_min, "field 'et_establish_time_min'", EditText.class);
    target.et_establish_time_max = Utils.findRequiredViewAsType(source, R.id.et_establish_time_max, "field 'et_establish_time_max'", EditText.class);
    target.et_registered_capital_min = Utils.findRequiredViewAsType(source, R.id.et_registered_capital_min, "field 'et_registered_capital_min'", EditText.class);
    target.et_registered_capital_max = Utils.findRequiredViewAsType(source, R.id.et_registered_capital_max, "field 'et_registered_capital_max'", EditText.class);
    target.cb_nearby_sort = Utils.findRequiredViewAsType(source, R.id.cb_nearby_sort, "field 'cb_nearby_sort'", CheckBoxTitleGridView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has a
    // reference.
    CustomerFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means any repeated call is rejected by the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so the view tree is
    // not kept alive through the activity after unbinding.
    target.tv_back = null;
    target.et_search = null;
    target.v_recommend_state = null;
    target.config_state = null;
    target.v_recommend_count = null;
    target.bsb_count = null;
    target.tv_select_area = null;
    target.tv_select_industry = null;
    target.tv_select_bank_user = null;
    target.cb_data_source = null;
    target.cb_data_scope = null;
    target.cb_customer_type_tags = null;
    target.cb_customer_type = null;
    target.cb_customer_regist_state = null;
    target.cb_visit_types = null;
    target.cb_collateral_situation = null;
    target.cb_telphone = null;
    target.cb_tax_rating = null;
    target.et_establish_time_min = null;
    target.et_establish_time_max = null;
    target.et_registered_capital_min = null;
    target.et_registered_capital_max = null;
    target.cb_nearby_sort = null;
    target.tv_confirm = null;
  }
}
