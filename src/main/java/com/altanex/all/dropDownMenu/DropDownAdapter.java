/*
 * Adapter for a drop-down list that writes each item's text into a recycled row and marks at most
 * one row as selected. The selection is only a position, so it must be reset whenever the item
 * list changes. getView sets both the text colour and the background on every call, so a recycled
 * row never keeps the previous row's look.
 */
package com.altanex.all.dropDownMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.all.R;

import java.util.List;

/**
 * List adapter for drop-down menus: each row shows its item's toString, and the selected row is
 * highlighted.
 */
public class DropDownAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list, so any object can be shown; a null item appears as the text "null" because
     * String.valueOf is used.
     */
    private List items;
    /**
     * -1 matches no position, so at first no row is marked.
     */
    private int selectedPosition = -1;

    public DropDownAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Redraws the list, so the new mark shows at once.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no row to reuse; otherwise the old row is refilled.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.text);
        textView.setText(String.valueOf(items.get(position)));
        // Both branches set colour and background because a reused row may still carry the
        // previous row's marked look.
        if (position == selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.drop_down_selected));
            convertView.setBackgroundResource(R.color.check_bg);
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.drop_down_unselected));
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }
}
