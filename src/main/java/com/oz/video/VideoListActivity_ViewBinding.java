/*
 * Fills the activity's list, refresh layout, stateful layout and banner ad fields from the
 * inflated view, after the base binding does its own lookups. Each lookup uses
 * findRequiredViewAsType, which fails with the quoted field name when the id is missing or the
 * view has another type.
 */
package com.oz.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.gturedi.views.StatefulLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.oz.base.AbstractActivity_ViewBinding;
import com.oz.plusscience.R;

public class VideoListActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private VideoListActivity target;

  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.videolist = Utils.findRequiredViewAsType(source, R.id.videolist, "field 'videolist'", RecyclerView.class);
    target.swipe_reload = Utils.findRequiredViewAsType(source, R.id.swipe_reload, "field 'swipe_reload'", SwipyRefreshLayout.class);
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }
}
