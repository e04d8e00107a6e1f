/*
 * Placeholder screen whose only setup is a toolbar titled Notifications.
 */
package com.oz.notification;

import com.oz.base.PlaceholderActivity;

public class NotificationActivity extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("Notifications", true);
    }
}
