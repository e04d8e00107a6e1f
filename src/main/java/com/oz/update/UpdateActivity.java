/*
 * Screen asking the user to update the app: one button opens this package's Play Store page, and a
 * skip button opens home and closes this screen. The skip button is shown only when the launching
 * intent carries skip set to true.
 */
package com.oz.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.oz.base.AbstractActivity;
import com.oz.base.Navigator;
import com.oz.plusscience.R;

public class UpdateActivity extends AbstractActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void initView() {
        setupToolbar("Update", false);
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store URL is built from the running package name, so each build links to its
                // own listing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        View skip = findViewById(R.id.btn_skip);
        // A missing extra counts as false, so skip stays hidden unless the caller asks for it.
        skip.setVisibility(getIntent().getBooleanExtra("skip", false) ? View.VISIBLE : View.GONE);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Navigator().openHome(getActivityContext());
                finish();
            }
        });
    }
}
