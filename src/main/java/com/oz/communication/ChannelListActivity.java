/*
 * Placeholder screen whose view setup only titles the toolbar "Channels", with the back icon
 * shown.
 */
package com.oz.communication;

import com.oz.base.PlaceholderActivity;

public class ChannelListActivity extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("Channels", true);
    }
}
