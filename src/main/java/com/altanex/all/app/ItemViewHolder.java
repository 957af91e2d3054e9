/*
 * Base for row holders: keeps the owning adapter and binds one item at a position.
 */
package com.altanex.all.app;

public abstract class ItemViewHolder<T>{
    protected ObjectListAdapter adapter;

    public ItemViewHolder(ObjectListAdapter adapter){
        this.adapter=adapter;
    }

    public abstract void bindItem(int position, T item);
}
