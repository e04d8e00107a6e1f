/*
 * Shows the home screen with the app's name in the toolbar and wires four buttons, each starting
 * one screen: profile, video list, home tuition and advertising.
 */
package com.oz.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.oz.AppConfig;
import com.oz.ProfileActivity;
import com.oz.adwithus.AdwithusActivity;
import com.oz.base.AbstractActivity;
import com.oz.hometution.HomeTuitionActivity;
import com.oz.plusscience.R;
import com.oz.video.VideoListActivity;

public class HomeActivity extends AbstractActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void initView() {
        setupToolbar(new AppConfig().getAppName(), false);
        openOnClick(R.id.btn_profile, ProfileActivity.class);
        openOnClick(R.id.btn_videos, VideoListActivity.class);
        openOnClick(R.id.btn_home_tuition, HomeTuitionActivity.class);
        openOnClick(R.id.btn_adwithus, AdwithusActivity.class);
    }

    /**
     * Each call captures its target class in the listener, so one helper serves every button; a
     * button id missing from activity_home makes findViewById return null and setOnClickListener
     * throw.
     */
    private void openOnClick(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivityContext(), screen));
            }
        });
    }
}
