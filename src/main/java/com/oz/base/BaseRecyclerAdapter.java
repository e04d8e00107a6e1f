/*
 * Generic RecyclerView adapter base holding a public item list and its activity; here
 * onCreateViewHolder returns null and onBindViewHolder does nothing.
 */
package com.oz.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;
    public Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter may be attached before items is set.
        return items == null ? 0 : items.size();
    }

    public List<T> getItems() {
        return items;
    }
}
