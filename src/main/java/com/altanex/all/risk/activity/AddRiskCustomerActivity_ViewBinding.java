/*
 * Connects the views of the add-risk-customer screen to fields of AddRiskCustomerActivity and
 * later releases them. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each lookup must find a view of the stated class, or
 * Utils throws. unbind clears its own reference to the activity before nulling the view fields, so
 * a second unbind call throws IllegalStateException instead of running twice.
 */
package com.altanex.all.risk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.all.R;

public class AddRiskCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private AddRiskCustomerActivity target;

  @UiThread
  public AddRiskCustomerActivity_ViewBinding(AddRiskCustomerActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or none of the ids below can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRiskCustomerActivity_ViewBinding(AddRiskCustomerActivity target, View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    // The description string goes into the error message if the id is absent under source or the
    // view is not of the requested class; the constructor then stops and the fields after that
    // lookup stay unset.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_checkTime = Utils.findRequiredViewAsType(source, R.id.tv_checkTime, "field 'tv_checkTime'", TextView.class);
    target.tv_bankUser = Utils.findRequiredViewAsType(source, R.id.tv_bankUser, "field 'tv_bankUser'", TextView.class);
    target.tv_progress_bankUser = Utils.findRequiredViewAsType(source, R.id.tv_progress_bankUser, "field 'tv_progress_bankUser'", TextView.class);
    target.tv_progress_checkDate = Utils.findRequiredViewAsType(source, R.id.tv_progress_checkDate, "field 'tv_progress_checkDate'", TextView.class);
    // The editable progress figures are bound as EditText, so the activity can both read and set
    // their text.
    target.et_progress_loanType = Utils.findRequiredViewAsType(source, R.id.et_progress_loanType, "field 'et_progress_loanType'", EditText.class);
    target.et_progress_profitLossSalesRevenue = Utils.findRequiredViewAsType(source, R.id.et_progress_profitLossSalesRevenue, "field 'et_progress_profitLossSalesRevenue'", EditText.class);
    target.et_progress_profitLossProfit = Utils.findRequiredViewAsType(source, R.id.et_progress_profitLossProfit, "field 'et_progress_profitLossProfit'", EditText.class);
    target.et_progress_profitLossEnergy = Utils.findRequiredViewAsType(source, R.id.et_progress_profitLossEnergy, "field 'et_progress_profitLossEnergy'", EditText.class);
    target.et_progress_assetsAccountsReceivable = Utils.findRequiredViewAsType(source, R.id.et_progress_assetsAccountsReceivable, "field 'et_progress_assetsAccountsReceivable'", EditText.class);
    target.et_progress_assetsStock = Utils.findRequiredViewAsType(source, R.id.et_progress_assetsStock, "field 'et_progress_assetsStock'", EditText.class);
    target.et_progress_debtAccountPayable = Utils.findRequiredViewAsType(source, R.id.et_progress_debtAccountPayable, "field 'et_progress_debtAccountPayable'", EditText.class);
    target.et_progress_debtBankLoan = Utils.findRequiredViewAsType(source, R.id.et_progress_debtBankLoan, "field 'et_progress_debtBankLoan'", EditText.class);
    target.et_progress_debtExternalGuarantee = Utils.findRequiredViewAsType(source, R.id.et_progress_debtExternalGuarantee, "field 'et_progress_debtExternalGuarantee'", EditText.class);
    target.et_progress_assetLiabilityRate = Utils.findRequiredViewAsType(source, R.id.et_progress_assetLiabilityRate, "field 'et_progress_assetLiabilityRate'", EditText.class);
    target.et_progress_liquidityRate = Utils.findRequiredViewAsType(source, R.id.et_progress_liquidityRate, "field 'et_progress_liquidityRate'", EditText.class);
    target.et_progress_accountsReceivableTurnoverRate = Utils.findRequiredViewAsType(source, R.id.et_progress_accountsReceivableTurnoverRate, "field 'et_progress_accountsReceivableTurnoverRate'", EditText.class);
    target.tv_progress_salesProfitRate = Utils.findRequiredViewAsType(source, R.id.tv_progress_salesProfitRate, "field 'tv_progress_salesProfitRate'", EditText.class);
    target.et_progress_inventoryTurnoverRate = Utils.findRequiredViewAsType(source, R.id.et_progress_inventoryTurnoverRate, "field 'et_progress_inventoryTurnoverRate'", EditText.class);
    target.lv_photos = Utils.findRequiredViewAsType(source, R.id.lv_photos, "field 'lv_photos'", RecyclerView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version, or the view fields
   * stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has the activity
    // to work on.
    AddRiskCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later call sees null and throws.
    this.target = null;

    // Drops every view reference the constructor set. This list mirrors the constructor's lookups
    // one for one, and the two must be changed together.
    target.iv_back = null;
    target.tv_save = null;
    target.tv_customer_name = null;
    target.tv_checkTime = null;
    target.tv_bankUser = null;
    target.tv_progress_bankUser = null;
    target.tv_progress_checkDate = null;
    target.et_progress_loanType = null;
    target.et_progress_profitLossSalesRevenue = null;
    target.et_progress_profitLossProfit = null;
    target.et_progress_profitLossEnergy = null;
    target.et_progress_assetsAccountsReceivable = null;
    target.et_progress_assetsStock = null;
    target.et_progress_debtAccountPayable = null;
    target.et_progress_debtBankLoan = null;
    target.et_progress_debtExternalGuarantee = null;
    target.et_progress_assetLiabilityRate = null;
    target.et_progress_liquidityRate = null;
    target.et_progress_accountsReceivableTurnoverRate = null;
    target.tv_progress_salesProfitRate = null;
    target.et_progress_inventoryTurnoverRate = null;
    target.lv_photos = null;
  }
}
