/*
 * Supplies Area records to a MaterialSpinner and shows each area's name in a reused row view. The
 * count, item and row all come from the list passed in.
 */
package com.altanex.all.park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.all.R;
import com.altanex.dao.entity.Area;
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter;

import java.util.List;

public class AreaSpinnerAdapter extends MaterialSpinnerAdapter {

    private Context context;
    private List<Area> areas;

    /**
     * Takes a raw List that is handed to the superclass and stored as List<Area>. Elements must be
     * Area objects, or getView fails when it casts them.
     */
    public AreaSpinnerAdapter(Context context, List areas) {
        super(context, areas);
        this.context = context;
        this.areas = areas;
    }

    @Override
    public int getCount() {
        // A null list yields an empty spinner instead of an exception.
        return areas == null ? 0 : areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AreaSpinnerAdapter.AreaViewHolder viewHolder = null;
        // Inflates and looks up the TextView only for a new row, storing the holder in the view's
        // tag; a recycled row reuses that tag.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.layout_district_spinner_item, null);
            viewHolder = new AreaViewHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AreaSpinnerAdapter.AreaViewHolder)view.getTag();
        }
        Area area = areas.get(position);
        viewHolder.nameView.setText(area.getName());
        return view;
    }

    public static class AreaViewHolder {
        public TextView nameView;
    }
}
