/*
 * Placeholder screen whose only setup is a toolbar titled Online Quiz.
 */
package com.oz.onlinequiz.profile;

import com.oz.base.PlaceholderActivity;

public class OnlineQuizProfileActivity extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("Online Quiz", true);
    }
}
