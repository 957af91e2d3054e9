/*
 * Lists the progress entries of a risk customer as rows with a check date, a reporter line, a
 * badge and a grid of check images. Each bind formats the date by comparing the entry's check date
 * with a neighbouring entry's date. It then reads a per-entry AppSettings value to show or hide
 * the badge, and builds a fresh RiskProgressImageAdapter for the nested image list. Row taps go by
 * position to an optional OnItemClickListener.
 */
package com.altanex.all.customerdynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.widget.AdvGridVerticalHorizonSpace;
import com.altanex.all.widget.badgeview.BGABadgeRelativeLayout;
import com.altanex.dao.entity.RiskCustomerProgress;
import com.altanex.utils.TimeUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class RiskCustomerProgressAdapter extends BaseRecyclerAdapter<RiskCustomerProgressAdapter.RiskProgressViewHolder> {

	private Context context;

	private List<RiskCustomerProgress> progresses;

	public RiskCustomerProgressAdapter(Context context, List<RiskCustomerProgress> progresses) {
		this.progresses = progresses;
		this.context = context;
	}

	@Override
	public int getAdapterItemCount() {
		return progresses != null ? progresses.size() : 0;
	}

	@Override
	public RiskProgressViewHolder getViewHolder(View view) {
		return new RiskProgressViewHolder(view, false);
	}

	@Override
	public RiskProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.layout_risk_progress_item, parent, false);
		return new RiskProgressViewHolder(itemView, true);
	}

	@Override
	public void onBindViewHolder(RiskProgressViewHolder holder, final int position, boolean header) {
		final RiskCustomerProgress progress = progresses.get(position);

		// Dates arrive as yyyy-MM-dd and are compared as year-month strings whose first four
		// characters are the year. Any exception while formatting or slicing is printed, and
		// dateView then keeps its previous text.
		try {
			// A later row shows only month and day when it has the same year and month as the
			// previous row. If the year matches but the month differs, the last row shows the full
			// date and every other row shows month and day. A different year always shows the full
			// date.
			if (position != 0) {
				String before = TimeUtils.formateDate(progresses.get(position - 1).getCheckDate(), "yyyy-MM-dd", "yyyy年MM月");
				String last = TimeUtils.formateDate(progress.getCheckDate(), "yyyy-MM-dd", "yyyy年MM月");
				if (before.equals(last)) {
					holder.dateView.setText(TimeUtils.formateDate(progress.getCheckDate(), "yyyy-MM-dd", "MM月dd日"));
				} else if (before.substring(0, 4).equals(last.substring(0, 4))) {
					if (position == (progresses.size() - 1)) {
						holder.dateView.setText(TimeUtils.formateDate(progress.getCheckDate(), "yyyy-MM-dd", "yyyy年MM月dd日"));
					} else {
						holder.dateView.setText(TimeUtils.formateDate(progress.getCheckDate(), "yyyy-MM-dd", "MM月dd日"));
					}
				} else {
					holder.dateView.setText(TimeUtils.formateDate(progress.getCheckDate(), "yyyy-MM-dd", "yyyy年MM月dd日"));
				}
			} else {
				// The first row compares with the next row instead: month and day if the year
				// matches, otherwise the full date. It also shows the full date when it is the
				// only row.
				if (progresses.size() > 1) {
					String after = TimeUtils.formateDate(progresses.get(position + 1).getCheckDate(), "yyyy-MM-dd", "yyyy年MM月");
					String last = TimeUtils.formateDate(progress.getCheckDate(), "yyyy-MM-dd", "yyyy年MM月");
					if (after.substring(0, 4).equals(last.substring(0, 4))) {
						holder.dateView.setText(TimeUtils.formateDate(progress.getCheckDate(), "yyyy-MM-dd", "MM月dd日"));
					} else {
						holder.dateView.setText(TimeUtils.formateDate(progress.getCheckDate(), "yyyy-MM-dd", "yyyy年MM月dd日"));
					}
				} else {
					holder.dateView.setText(TimeUtils.formateDate(progress.getCheckDate(), "yyyy-MM-dd", "yyyy年MM月dd日"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A non-empty value stored under OVERDUEPROGRESS plus the entry id shows a dot badge; a
		// missing or empty value hides it.
		if (!TextUtils.isEmpty(AppSettings.getString("OVERDUEPROGRESS" + progress.getId()))) {
			holder.badgeLayout.showCirclePointBadge();
		} else {
			holder.badgeLayout.hiddenBadge();
		}
		// A null bank user leaves the name after the label blank.
		holder.reporterView.setText("报告人员：" + ((progress.getBankUser() != null) ? progress.getBankUser().getName() : ""));
		holder.descView.setText("");
		// Three columns combined with the nested adapter's cap of three images keep the grid to a
		// single row.
		GridLayoutManager manager = new GridLayoutManager(context, 3);
		holder.imageList.setLayoutManager(manager);
		holder.imageList.setHasFixedSize(true);
		holder.imageList.setItemAnimator(new DefaultItemAnimator());
		holder.imageList.addItemDecoration(new AdvGridVerticalHorizonSpace(0, 0, false));

		// No listener is set on the nested adapter here, so taps on these images go nowhere.
		RiskProgressImageAdapter adapter = new RiskProgressImageAdapter(context, progress.getCheckImages());
		holder.imageList.setAdapter(adapter);
		if (progress.getCheckImages() != null && progress.getCheckImages().size() > 0) {
			holder.imageList.setVisibility(View.VISIBLE);
		} else {
			holder.imageList.setVisibility(View.GONE);
		}
		// This itemView is the holder's own field, which hides the ViewHolder one; the tap is
		// bound to the child with id item, not the row root.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (operationListener != null) {
					operationListener.onProgressClick(position);
				}
			}
		});
	}

	public interface OnItemClickListener {
		void onProgressClick(int position);
	}

	OnItemClickListener operationListener;

	public OnItemClickListener getItemOperationListener() {
		return operationListener;
	}

	public void setItemOperationListener(OnItemClickListener operationListener) {
		this.operationListener = operationListener;
	}

	public static class RiskProgressViewHolder extends RecyclerView.ViewHolder {

		public TextView reporterView;

		public TextView dateView;

		/**
		 * Hides RecyclerView.ViewHolder's itemView. For normal holders it points to the child with
		 * id item; for holders from getViewHolder it stays null.
		 */
		public View itemView;

		public BGABadgeRelativeLayout badgeLayout;

		public TextView descView;

		public RecyclerView imageList;

		public RiskProgressViewHolder(View itemView, boolean isNormalItem) {
			super(itemView);
			if (isNormalItem) {
				this.itemView = itemView.findViewById(R.id.item);
				badgeLayout = (BGABadgeRelativeLayout) itemView.findViewById(R.id.rl_top_infos);
				reporterView = (TextView) itemView.findViewById(R.id.tv_title);
				dateView = (TextView) itemView.findViewById(R.id.tv_date);
				descView = (TextView) itemView.findViewById(R.id.tv_desc);
				imageList = (RecyclerView) itemView.findViewById(R.id.list_view);
			}
		}
	}
}
