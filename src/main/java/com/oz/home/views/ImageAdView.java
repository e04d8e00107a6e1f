/*
 * Shows one advertisement in a list row: the constructor looks up the title, description and image
 * views once, and bindAd fills them from an Advertisement and makes the whole row open the ad's
 * button value as a link.
 */
package com.oz.home.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.oz.base.baseutils.retrofit.Advertisement;
import com.oz.plusscience.R;

public class ImageAdView extends RecyclerView.ViewHolder {
    private TextView title;
    private TextView description;
    private ImageView image;

    public ImageAdView(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.ad_title);
        description = itemView.findViewById(R.id.ad_desc);
        image = itemView.findViewById(R.id.ad_image);
    }

    public void bindAd(final Activity activity, final Advertisement ad) {
        title.setText(ad.getTitle());
        description.setText(ad.getDescription());
        Glide.with(activity).load(ad.getImage()).into(image);
        // The listener is replaced on every bind, so a recycled row opens the ad it currently
        // shows rather than an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getButtonValue())));
            }
        });
    }
}
