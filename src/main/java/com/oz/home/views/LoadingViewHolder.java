/*
 * Wraps a row view for a RecyclerView and adds no fields or binding of its own.
 */
package com.oz.home.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
