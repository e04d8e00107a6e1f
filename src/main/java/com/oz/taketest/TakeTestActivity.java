/*
 * Placeholder screen whose only setup is a toolbar titled Take Test.
 */
package com.oz.taketest;

import com.oz.base.PlaceholderActivity;

public class TakeTestActivity extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("Take Test", true);
    }
}
