/*
 * Shows a list of choices as radio-button rows, labelling each with the item's String.valueOf and
 * checking it only when its position equals the stored selection. A tap never changes the check by
 * itself. It passes the row position to the listener, which moves the check by calling
 * setSelectedPositionAndRefresh.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.app.all.R;

import java.util.List;

/**
 * Radio-button list with at most one row checked; -1 means none. A tap on a row is reported to
 * the listener, which decides whether to move the check.
 */
public class SingleChoiseItemAdapter extends BaseAdapter {
    private Context context;
    private List choices;
    private int selectedPosition = -1;
    private OnChoiceItemClickListener onChoiceItemClickListener;

    public SingleChoiseItemAdapter(Context context, List choices) {
        this.context = context;
        this.choices = choices;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * No range check is made, so a value outside 0 to count−1 (for example 5 with three choices)
     * leaves every row unchecked after the redraw.
     */
    public void setSelectedPositionAndRefresh(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnChoiceItemClickListener(OnChoiceItemClickListener onChoiceItemClickListener) {
        this.onChoiceItemClickListener = onChoiceItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never asks for an item or row view.
        return choices != null ? choices.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return choices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so the text, checked state and click listener below are all
        // set again on every bind to drop the previous row's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_single_choice_item, parent, false);
        }
        RadioButton radioButton = convertView.findViewById(R.id.rgbtn);
        radioButton.setText(String.valueOf(choices.get(position)));
        radioButton.setChecked(position == selectedPosition);
        // A new listener is attached on each bind so that the captured position matches the row
        // now shown.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChoiceItemClickListener != null) {
                    onChoiceItemClickListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    public interface OnChoiceItemClickListener {
        void onItemClick(int pos);
    }
}
