/*
 * Binds RedeemActivity's four view fields to the views with matching ids, after the superclass
 * constructor binds the base activity's views.
 */
package com.oz.coin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gturedi.views.StatefulLayout;
import com.oz.base.AbstractActivity_ViewBinding;
import com.oz.plusscience.R;

public class RedeemActivity_ViewBinding extends AbstractActivity_ViewBinding {
    private RedeemActivity target;

    public RedeemActivity_ViewBinding(RedeemActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so the layout must contain all four ids.
        target.videolist = Utils.findRequiredViewAsType(source, R.id.videolist, "field 'videolist'", RecyclerView.class);
        target.coins = Utils.findRequiredViewAsType(source, R.id.coins, "field 'coins'", TextView.class);
        target.swipe_reload = Utils.findRequiredViewAsType(source, R.id.swipe_reload, "field 'swipe_reload'", SwipeRefreshLayout.class);
        target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    }
}
