/*
 * Base screen whose onCreate runs a fixed order: set the layout from getLayoutId, call
 * ButterKnife.bind on the activity, then hand over to the subclass's initView. Subclasses supply
 * the layout and view setup, and use the toolbar and preference helpers from there.
 */
package com.oz.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oz.base.prefs.PrefsHelper;

/**
 * Base screen: sets the layout, binds the views (the shared toolbar included) and hands over to initView.
 */
public abstract class AbstractActivity extends AppCompatActivity {
    TextView mTitle;
    ImageView iv_icon;
    View shadow_toolbar;
    Toolbar toolbar;

    public abstract int getLayoutId();

    public abstract Activity getActivityContext();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // initView runs last, after the layout is set and binding is done, so a subclass can look
        // up and fill its views there.
        initView();
    }

    public void setupToolbar(String title, boolean showBack) {
        mTitle.setText(title);
        // GONE rather than INVISIBLE, so a hidden back icon takes no space in the toolbar.
        iv_icon.setVisibility(showBack ? View.VISIBLE : View.GONE);
    }

    public void endActivity() {
        finish();
    }

    /**
     * Reads from the app's single preferences file; 0 when the key was never saved.
     */
    public int getIntPref(String key) {
        return PrefsHelper.getInt(this, key, 0);
    }
}
