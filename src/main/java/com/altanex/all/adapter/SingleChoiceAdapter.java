/*
 * Lists arbitrary objects as single-choice radio rows in a ListView, labelling each with the
 * object's toString. Only the row whose position equals selectedPosition is checked, and rows are
 * recycled through a holder kept in the view tag.
 */
package com.altanex.all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.app.all.R;

import java.util.List;

public class SingleChoiceAdapter extends BaseAdapter {

    private List choices =null;

    /**
     * -1 checks no row. Setting it does not refresh the list, so the caller must call
     * notifyDataSetChanged to redraw the rows.
     */
    private  int selectedPosition=-1;

    private Context context;

    public SingleChoiceAdapter(Context context,List choices) {
        this.choices = choices;
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return choices==null?0:choices.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes a non-null list, unlike getCount, which reports 0 for null.
        return choices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //初始化一个自定义的布局，作为Listview的Item
        // 使用ViewHolder提高中绑定的性能
        ChoiceViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_single_choice_item, null);

            //有新视图产生的时候,对新产生的视图进行初始化
            viewHolder= new ChoiceViewHolder();

            viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.rgbtn);

            convertView.setTag(viewHolder);

        } else {   //如果是复用旧视图,则ViewHolder对象则从TAG中取出
            viewHolder = (ChoiceViewHolder) convertView.getTag();
        }
        //对于复用和新产生的视图都要重新对其内容进行设置
        boolean isSelected=selectedPosition==position;

        // Setting the checked state on every bind clears any mark a recycled row kept from its
        // previous position.
        viewHolder.radioButton.setChecked(isSelected);
        // A null element would throw here, since toString is called on it.
        viewHolder.radioButton.setText(choices.get(position).toString());

        return convertView;
    }



    static  class ChoiceViewHolder{

        public RadioButton radioButton;

    }

}
