/*
 * Binds RiskCustomer records into list rows. Each row shows the linked bank customer's logo, name,
 * type tag, registration status, remarks, score, flags, check time and loan due date. Nearly every
 * field is read through getBankCustomer() during onBindViewHolder. Taps on the report, analysis
 * and inspection buttons and on the card go by position to an optional
 * OnRiskCustomerActionListener. Report and analysis taps then also write a per-customer key to
 * AppSettings. Holders from onCreateViewHolder have all their views looked up, while those from
 * getViewHolder have none.
 */
package com.altanex.all.customerdynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.utils.RemarkUtils;
import com.altanex.all.widget.badgeview.BGABadgeTextView;
import com.altanex.dao.entity.RiskCustomer;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 风险客户列表适配器
 */
public class RiskCustomerAdapter extends BaseRecyclerAdapter<RiskCustomerAdapter.RiskCustomerViewHolder> {

	private Context context;

	private List<RiskCustomer> riskCustomers;

	public RiskCustomerAdapter(Context context, List<RiskCustomer> riskCustomers) {
		this.riskCustomers = riskCustomers;
		this.context = context;
	}

	@Override
	public int getAdapterItemCount() {
		return riskCustomers != null ? riskCustomers.size() : 0;
	}

	@Override
	public RiskCustomerViewHolder getViewHolder(View view) {
		// Holders built here skip every findViewById, so all their view fields stay null.
		return new RiskCustomerViewHolder(view, false);
	}

	@Override
	public RiskCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.customer_risk_list_item_v2, parent, false);
		return new RiskCustomerViewHolder(itemView, true);
	}

	@Override
	public void onBindViewHolder(RiskCustomerViewHolder holder, int position, boolean header) {
		final RiskCustomer customer = riskCustomers.get(position);
		holder.logoView.setData(
				new CustomerLogoView.LogoModel(
						customer.getBankCustomer().getCustomeIcon2(),
						customer.getBankCustomer().getAbbreviation()
				)
		);
		holder.nameView.setText(customer.getBankCustomer().getName());
		// The info block is hidden on every bind.
		holder.infoLayout.setVisibility(View.GONE);
		// The type tag is set here and again further down by the same rules, so the later block
		// decides its final state. Type values other than 1, 2 and 3 keep whatever text colour the
		// recycled view already had.
		if (TextUtils.isEmpty(customer.getBankCustomer().getTypeTagName())) {
			holder.typeTagView.setText("");
			holder.typeTagView.setVisibility(View.GONE);
		} else {
			holder.typeTagView.setText(customer.getBankCustomer().getTypeTagName());
			holder.typeTagView.setVisibility(View.VISIBLE);
			if (customer.getBankCustomer().getType() == 1) {
				holder.typeTagView.setTextColor(context.getResources().getColor(R.color.app_color));
			} else if (customer.getBankCustomer().getType() == 2) {
				holder.typeTagView.setTextColor(context.getResources().getColor(R.color.color_purple));
			} else if (customer.getBankCustomer().getType() == 3) {
				holder.typeTagView.setTextColor(context.getResources().getColor(R.color.color_green));
			}
		}
        if (!TextUtils.isEmpty(customer.getBankCustomer().getRegStatus())) {
            holder.regStateView.setText(customer.getBankCustomer().getRegStatus());
            holder.regStateView.setVisibility(View.VISIBLE);
            // A status containing either 注销 or 吊销 gets the red text and red background. Any other
            // non-empty status gets the blue pair.
            if (customer.getBankCustomer().getRegStatus().contains("注销")
                    || customer.getBankCustomer().getRegStatus().contains("吊销")) {
                holder.regStateView.setTextColor(context.getResources().getColor(R.color.red));
                holder.regStateView.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            } else {
                holder.regStateView.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.regStateView.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            }
        } else {
            holder.regStateView.setVisibility(View.GONE);
        }
        // Only source 1 shows the data-source label. Source 0, any other value and null all hide
        // it; for 0 the text is set before the view is hidden.
        if (customer.getBankCustomer().getSource() != null) {
            if (1 == customer.getBankCustomer().getSource()) {
                holder.dataSourceView.setVisibility(View.VISIBLE);
                holder.dataSourceView.setText("自建数据");
            } else if (customer.getBankCustomer().getSource() == 0) {
                holder.dataSourceView.setText("平台数据");
                holder.dataSourceView.setVisibility(View.GONE);
            } else {
                holder.dataSourceView.setVisibility(View.GONE);
            }
        } else {
            holder.dataSourceView.setVisibility(View.GONE);
        }
        // This is a nullable Boolean, so null counts as false. The black and relationWx flags
        // below follow the same rule.
        if (customer.getBankCustomer().getHasPhoneContact() != null && customer.getBankCustomer().getHasPhoneContact()) {
            holder.hasPhoneView.setVisibility(View.VISIBLE);
        } else {
            holder.hasPhoneView.setVisibility(View.GONE);
        }
        // When a tax grade exists and the remarks are empty or don't contain it, the remarks are
        // replaced by the grade plus 级 and written back into the entity. Example: grade A with
        // empty remarks becomes A级, and a later bind finds A inside it and leaves it alone.
        // Remarks that lack the grade are overwritten, not appended to.
        if (!TextUtils.isEmpty(customer.getBankCustomer().getTaxGrade())
                && (TextUtils.isEmpty(customer.getBankCustomer().getManageRemarks())
                || !customer.getBankCustomer().getManageRemarks().contains(customer.getBankCustomer().getTaxGrade()))) {
            customer.getBankCustomer().setManageRemarks(customer.getBankCustomer().getTaxGrade() + "级");
        }
        if (!TextUtils.isEmpty(customer.getBankCustomer().getManageRemarks())) {
            holder.remarksView.setText(customer.getBankCustomer().getManageRemarks());
            // RemarkUtils.isNormal picks the style: blue when it returns true, red otherwise.
            if (RemarkUtils.isNormal(customer.getBankCustomer().getManageRemarks())) {
                holder.remarksView.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.remarksView.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            } else {
                holder.remarksView.setTextColor(context.getResources().getColor(R.color.red));
                holder.remarksView.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            }
            // A remark equal to the registration status is hidden, since that same text already
            // shows in regStateView.
            if (customer.getBankCustomer().getManageRemarks().equals(customer.getBankCustomer().getRegStatus())) {
                holder.remarksView.setVisibility(View.GONE);
            } else {
                holder.remarksView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.remarksView.setText("");
            holder.remarksView.setVisibility(View.GONE);
        }
        // Only a positive score is shown. Zero or below clears the text and hides the view.
        if (customer.getBankCustomer().getScore() > 0) {
            holder.scoreView.setText(customer.getBankCustomer().getScore() + "");
            holder.scoreView.setVisibility(View.VISIBLE);
        } else {
            holder.scoreView.setText("");
            holder.scoreView.setVisibility(View.GONE);
        }
        if (customer.getBankCustomer() != null && !TextUtils.isEmpty(customer.getBankCustomer().getTypeTagName())) {
            holder.typeTagView.setText(customer.getBankCustomer().getTypeTagName());
            holder.typeTagView.setVisibility(View.VISIBLE);
            if (customer.getBankCustomer().getType() == 1) {
                holder.typeTagView.setTextColor(context.getResources().getColor(R.color.app_color));
            } else if (customer.getBankCustomer().getType() == 2) {
                holder.typeTagView.setTextColor(context.getResources().getColor(R.color.color_purple));
            } else if (customer.getBankCustomer().getType() == 3) {
                holder.typeTagView.setTextColor(context.getResources().getColor(R.color.color_green));
            }
        } else {
            holder.typeTagView.setText("");
            holder.typeTagView.setVisibility(View.GONE);
        }
        if (customer.getBankCustomer().getBlack() != null && customer.getBankCustomer().getBlack()) {
            holder.blackView.setVisibility(View.VISIBLE);
        } else {
            holder.blackView.setVisibility(View.GONE);
        }
        if (customer.getBankCustomer().getRelationWx() != null && customer.getBankCustomer().getRelationWx()) {
            holder.hasWxView.setVisibility(View.VISIBLE);
        } else {
            holder.hasWxView.setVisibility(View.GONE);
        }
        // The check time comes from the RiskCustomer itself. An empty loan due date falls back to
        // a fixed placeholder text.
        holder.monitorDateView.setText(customer.getCheckTime());
        holder.loanDueDateView.setText(TextUtils.isEmpty(customer.getBankCustomer().getLoanDueDate()) ? "未录入" : customer.getBankCustomer().getLoanDueDate());
		setClickListeners(holder, position);
	}

	/**
	 * Each listener captures the position at bind time and reads operationListener only when
	 * tapped. So a listener set later is still used, but rows must be rebound after the list
	 * changes for positions to stay correct.
	 */
	private void setClickListeners(RiskCustomerViewHolder holder, final int position) {
		holder.reportButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (operationListener != null) {
					operationListener.onReportClick(position);
				}
				// This runs after the listener callback and looks the customer up in the current
				// list by the captured position.
				RiskCustomer customer = riskCustomers.get(position);
				saveReportFlag(customer.getId());
			}
		});

		holder.analysisButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (operationListener != null) {
					operationListener.onAnalysisClick(position);
				}
				RiskCustomer customer = riskCustomers.get(position);
				saveReportFlag(customer.getId());
			}
		});

		holder.inspectionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (operationListener != null) {
					operationListener.onInspectionClick(position);
				}
			}
		});

		holder.cardLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (operationListener != null) {
					operationListener.onCustomerClick(position);
				}
			}
		});
	}

	public interface OnRiskCustomerActionListener {
		void onReportClick(int position);

		void onAnalysisClick(int position);

		void onInspectionClick(int position);

		void onCustomerClick(int position);

		void onItemClick(int position);
	}

	/**
	 * Package-private and may be null; every click checks it before calling.
	 */
	OnRiskCustomerActionListener operationListener;

	public OnRiskCustomerActionListener getItemOperationListener() {
		return operationListener;
	}

	public void setItemOperationListener(OnRiskCustomerActionListener operationListener) {
		this.operationListener = operationListener;
	}

	public static class RiskCustomerViewHolder extends RecyclerView.ViewHolder {
		private CustomerLogoView logoView;

		private BGABadgeTextView nameView;

		private TextView typeTagView;

		public TextView stateView;

		private TextView regStateView;

		private TextView remarksView;

		private TextView scoreView;

		private TextView dataSourceView;

		private TextView hasPhoneView;

		private TextView blackView;

		private TextView hasWxView;

		private View infoLayout;

		public View cardLayout;

		public TextView monitorDateView;

		public TextView loanDueDateView;


		public LinearLayout reportButton;

		public LinearLayout analysisButton;

		public LinearLayout inspectionButton;

		/**
		 * When isNormalItem is false, every view field stays null.
		 */
		public RiskCustomerViewHolder(View itemView, boolean isNormalItem) {
			super(itemView);
			if (isNormalItem) {
				logoView = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);
				nameView = (BGABadgeTextView) itemView.findViewById(R.id.tv_customer_name);
				typeTagView = (TextView) itemView.findViewById(R.id.tv_customer_type_tag);
				regStateView = (TextView) itemView.findViewById(R.id.tv_reg_sate);
				remarksView = (TextView) itemView.findViewById(R.id.tv_manage_remarks);
				scoreView = (TextView) itemView.findViewById(R.id.tv_score);
				dataSourceView = (TextView) itemView.findViewById(R.id.tv_data_source);
				hasPhoneView = (TextView) itemView.findViewById(R.id.tv_has_phone);
				blackView = (TextView) itemView.findViewById(R.id.tv_black);
				hasWxView = (TextView) itemView.findViewById(R.id.tv_has_wx);
				infoLayout = itemView.findViewById(R.id.rl_m);
				typeTagView = (TextView) itemView.findViewById(R.id.tv_customer_type_tag);
				stateView = (TextView) itemView.findViewById(R.id.tv_state);
				cardLayout = itemView.findViewById(R.id.ll_customer);
				monitorDateView = (TextView) itemView.findViewById(R.id.tv_monitor_date);
				loanDueDateView = (TextView) itemView.findViewById(R.id.tv_loan_due_date);

				reportButton = (LinearLayout) itemView.findViewById(R.id.ll_report);
				analysisButton = (LinearLayout) itemView.findViewById(R.id.ll_analysic);
				inspectionButton = (LinearLayout) itemView.findViewById(R.id.ll_inspection);
			}
		}
	}


	/**
	 * Stores an empty string under REPORT followed by the customer id. Report and analysis taps on
	 * the same customer write the same key.
	 */
	private void saveReportFlag(String id) {
		AppSettings.putString("REPORT" + id, "");
	}


}
