package com.oz.base;

import android.app.Activity;

import com.oz.plusscience.R;

/**
 * A screen of the larger program that this code opens but does not hold: its toolbar title and nothing else.
 */
public abstract class PlaceholderActivity extends AbstractActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_placeholder;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
