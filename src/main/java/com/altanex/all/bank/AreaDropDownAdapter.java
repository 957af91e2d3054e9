/*
 * Backs an area dropdown list: each row shows an area's name, and the row at selectedPosition is
 * highlighted. Rows are recycled through a ViewHolder stored in the view's tag, and
 * setSelectedPosition redraws every row.
 */
package com.altanex.all.bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.all.R;
import com.altanex.dao.entity.AreaAndIndustryArea;

import java.util.List;

public class AreaDropDownAdapter extends BaseAdapter {


	/**
	 * Highlighted row index, which starts at the first row; with -1 the colours are left
	 * untouched, so recycled rows keep their last colours.
	 */
	private int selectedPosition = 0;


	private Context context;
	private List<AreaAndIndustryArea> areas;


	public AreaDropDownAdapter(Context context, List<AreaAndIndustryArea> areas) {
		this.context = context;
		this.areas = areas;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view = convertView;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			// Inflating with a null parent means the layout params of the row's XML root are not
			// applied.
			view = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
			holder = new ViewHolder(view);
			// The tag carries the holder, so a recycled convertView reuses it without binding
			// again.
			view.setTag(holder);
		}
		updateViewHolder(position, holder);
		return view;
	}

	private void updateViewHolder(int position, ViewHolder holder) {
	    // position must lie within areas, because get throws for any index outside it.
	    AreaAndIndustryArea area = areas.get(position);
		holder.mText.setText(area.getAreaName());
		if (selectedPosition != -1) {
			if (selectedPosition == position) {
				holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
				holder.mText.setBackgroundResource(R.color.check_bg);
			} else {
				holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
				holder.mText.setBackgroundResource(R.color.white);
			}
		}
	}

	static class ViewHolder {
		@BindView(R.id.text)
		TextView mText;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
