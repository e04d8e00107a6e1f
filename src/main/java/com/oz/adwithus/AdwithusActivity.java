/*
 * Shows the Advertise With Us screen: it hands the activity_adwithus layout to AbstractActivity,
 * then initView sets the toolbar and writes the flavor's app name into the bound title view.
 */
package com.oz.adwithus;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.oz.AppConfig;
import com.oz.base.AbstractActivity;
import com.oz.plusscience.R;

public class AdwithusActivity extends AbstractActivity{
    @BindView(R.id.title)
    TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_adwithus;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }



    @Override
    public void initView() {
        setupToolbar("Advertise With Us", true);
        title.setText(new AppConfig().getAppName());
    }
}
