/*
 * Placeholder screen whose only own setup is a toolbar titled Featured.
 */
package com.oz.subjectfeatures;

import com.oz.base.PlaceholderActivity;

public class SubjectFeaturedListActivity extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("Featured", true);
    }
}
