/*
 * Placeholder screen whose only setup is a toolbar titled Subscription.
 */
package com.oz.subscription;

import com.oz.base.PlaceholderActivity;

public class SubscriptionActivity extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("Subscription", true);
    }
}
