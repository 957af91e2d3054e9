/*
 * Maps RecyclerView's callbacks onto abstract versions that take an isItem flag. The framework's
 * create and bind calls always arrive here with isItem true, and the count comes from
 * getAdapterItemCount. getViewHolder is left for subclasses and is not called in this class.
 */
package com.altanex.widget.refreshview.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters. Subclasses give the item count and create and bind item rows;
 * the boolean is true for item rows. getViewHolder wraps a view that is not an item row.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getAdapterItemCount();

    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed through unchanged.
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, true);
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }
}
