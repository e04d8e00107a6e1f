/*
 * Binds SplashActivity's loading indicator to R.id.view_loading after the base binding runs;
 * construction fails if the layout lacks that view.
 */
package com.oz;

import android.view.View;

import butterknife.internal.Utils;

import com.oz.base.AbstractActivity_ViewBinding;
import com.oz.plusscience.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity_ViewBinding extends AbstractActivity_ViewBinding {

    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View view){
        super(target, view);
        this.target = target;

        target.view_loading = Utils.findRequiredViewAsType(view, R.id.view_loading, "field 'view_loading'", AVLoadingIndicatorView.class);
    }
}
