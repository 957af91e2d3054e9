/*
 * Renders a list of page-number buttons, using each entry's toString as its label. The entry at
 * selectedPosition gets white text on the checked background, and the others get grey text on the
 * normal background. Rows are recycled through a ViewHolder stored in the view's tag, and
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

import java.util.List;

public class PageNoAdapter extends BaseAdapter {

    /**
     * Index of the page shown as checked; it starts at the first entry, and -1 leaves button
     * styling unchanged.
     */
    private int selectedPosition  = 0;

    private Context context;

    private List pages;

    public PageNoAdapter(Context context, List pages){
        this.context = context;
        this.pages = pages;
    }

    /**
     * notifyDataSetChanged makes every visible button redraw, so the old selection loses its
     * checked style.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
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
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        View view = convertView;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // The row is inflated with a null parent and tagged with its holder, so a later
            // convertView is reused without binding again.
            view = LayoutInflater.from(context).inflate(R.layout.layout_page_no_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        updateViewHolder(position, holder);
        return view;
    }


    private void updateViewHolder(int position,ViewHolder holder){
        // Entries must be non-null, because toString is called on each one directly.
        holder.mText.setText(pages.get(position).toString());
        // Both branches set the colour and the background together, so a recycled button never
        // keeps half of another row's style.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.white));
                holder.mText.setBackgroundResource(R.drawable.rbtn_checked_r_no);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color_66));
                holder.mText.setBackgroundResource(R.drawable.rbtn_normal_r_c66);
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
