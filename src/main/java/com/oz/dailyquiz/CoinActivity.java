/*
 * Placeholder screen whose layout shows only a toolbar titled Daily Quiz.
 */
package com.oz.dailyquiz;

import com.oz.base.PlaceholderActivity;

public class CoinActivity extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("Daily Quiz", true);
    }
}
