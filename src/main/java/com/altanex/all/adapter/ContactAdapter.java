/*
 * Feeds a ListView with contact entries, showing each entry's contact value and, when its repeat
 * count exceeds one, a note carrying that count. Rows are inflated once and recycled through a
 * holder stored in the view tag. Every call to getView rewrites both texts, so a reused row never
 * keeps the previous entry's text. The selected position is only stored and returned here; getView
 * does not read it.
 */
package com.altanex.all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.all.R;
import com.altanex.dao.entity.CustomerBaseContactInformation;

import java.util.List;

public class ContactAdapter extends BaseAdapter {

    private List<CustomerBaseContactInformation> contacts =null;

    /**
     * -1 means no row is selected.
     */
    private  int selectedPosition=-1;

    private Context context;

    public ContactAdapter(Context context,List<CustomerBaseContactInformation> contacts) {
        this.contacts = contacts;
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
        return contacts==null?0:contacts.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads contacts directly, so it expects a non-null list and a
        // position below getCount.
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //初始化一个自定义的布局，作为Listview的Item
        // 使用ViewHolder提高中绑定的性能
        ContactViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_single_copy_item, null);

            //有新视图产生的时候,对新产生的视图进行初始化
            viewHolder= new ContactViewHolder();

            viewHolder.contactText = (TextView) convertView.findViewById(R.id.tv);

            viewHolder.repeatText= (TextView) convertView.findViewById(R.id.tv_repeat);


            convertView.setTag(viewHolder);

        } else {   //如果是复用旧视图,则ViewHolder对象则从TAG中取出
            viewHolder = (ContactViewHolder) convertView.getTag();
        }
        //对于复用和新产生的视图都要重新对其内容进行设置
        CustomerBaseContactInformation contact = contacts.get(position);

        String contactText = contact.getContactValue();

        String repeat = "";

        // The null check comes first because the count is a boxed value. For example, a count of 3
        // gives "(3个同电话企业)", while null, 0 or 1 leave the note empty.
        if (contact.getRepeatCount() != null && contact.getRepeatCount() > 1) {
            repeat = "(" + contact.getRepeatCount() + "个同电话企业)";
        }
        viewHolder.contactText .setText(contactText);
        viewHolder.repeatText.setText(repeat);


        return convertView;
    }



    static  class ContactViewHolder{

        public TextView contactText;

        public TextView repeatText;


    }

}
