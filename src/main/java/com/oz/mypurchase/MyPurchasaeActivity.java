/*
 * Placeholder screen whose only setup is a toolbar titled My Purchases.
 */
package com.oz.mypurchase;

import com.oz.base.PlaceholderActivity;

public class MyPurchasaeActivity extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("My Purchases", true);
    }
}
