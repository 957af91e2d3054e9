/*
 * Supplies a list adapter whose rows come from a subclass's layout and holder. getView inflates
 * the layout once per new row, lets ButterKnife bind the holder's fields to it, and stores the
 * holder in the view's tag, so recycled rows skip inflation and binding.
 */
package com.altanex.all.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.List;

/**
 * listAdapter
 * @param <T> 列表项的实体类型
 */
public abstract class ObjectListAdapter<T> extends BaseAdapter {
    private List<T> items;
    private Context context;

    /**
     * 默认构造器
     * @param context 上下文
     * @param items 数据源
     */
    public ObjectListAdapter(Context context,List<T> items){
        // The list is kept by reference, not copied, so changes made through the caller's list
        // show after notifyDataSetChanged.
        this.items=items;
        this.context=context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(getLayoutId(),null);
            holder= createHolder(ObjectListAdapter.this);
            ButterKnife.bind(holder,convertView);
            convertView.setTag(holder);
        }else{
            // A recycled view already carries the holder set above; only bindItem runs again, with
            // the new position's item.
            holder=(ItemViewHolder)convertView.getTag();
        }
        holder.bindItem(position,items.get(position));
        return convertView;
    }

    /**
     * 返回需要使用的布局id
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 创建 ItemViewHolder
     * @return 新建的 ItemViewHolder
     */
    protected abstract ItemViewHolder createHolder(ObjectListAdapter adapter);
}
