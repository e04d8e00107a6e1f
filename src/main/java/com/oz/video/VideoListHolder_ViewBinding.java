/*
 * Binds a video row holder's thumbnail, timer, title, description and date views from the row
 * layout, and unbind clears them. Each lookup uses findRequiredViewAsType, which fails if the id
 * is missing or has another view type.
 */
package com.oz.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oz.plusscience.R;

public class VideoListHolder_ViewBinding implements Unbinder {
  private VideoListHolder target;

  public VideoListHolder_ViewBinding(VideoListHolder target, View source) {
    this.target = target;

    target.thumb = Utils.findRequiredViewAsType(source, R.id.vid_image, "field 'thumb'", ImageView.class);
    target.timmer = Utils.findRequiredViewAsType(source, R.id.timmer, "field 'timmer'", TextView.class);
    target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", TextView.class);
    target.vid_desc = Utils.findRequiredViewAsType(source, R.id.vid_desc, "field 'vid_desc'", TextView.class);
    target.vid_date = Utils.findRequiredViewAsType(source, R.id.vid_date, "field 'vid_date'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoListHolder target = this.target;
    // target is set to null right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.thumb = null;
    target.timmer = null;
    target.vid_title = null;
    target.vid_desc = null;
    target.vid_date = null;
  }
}
