/*
 * Holds the views of one video row, bound by ButterKnife from the row layout, and fills them from
 * plain strings, loading the thumbnail through Glide.
 */
package com.oz.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oz.plusscience.R;

public class VideoListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.vid_image)
    ImageView thumb;
    @BindView(R.id.timmer)
    TextView timmer;
    @BindView(R.id.vid_title)
    TextView vid_title;
    @BindView(R.id.vid_desc)
    TextView vid_desc;
    @BindView(R.id.vid_date)
    TextView vid_date;
    public View rowView;

    public VideoListHolder(View itemView) {
        super(itemView);
        rowView = itemView;
        // Binding must happen in the constructor so the fields are set before setThumb or
        // setDetails runs.
        ButterKnife.bind(this, itemView);
    }

    public void setThumb(String url) {
        Glide.with(rowView.getContext()).load(url).into(thumb);
    }

    public void setDetails(String title, String description, String credit, String date) {
        vid_title.setText(title);
        vid_desc.setText(description);
        // The credit argument goes into the view bound to R.id.timmer.
        timmer.setText(credit);
        vid_date.setText(date);
    }
}
