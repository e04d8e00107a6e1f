/*
 * Placeholder screen whose only setup is a toolbar titled Purchase as well.
 */
package com.oz.subscription.purchasedialog;

import com.oz.base.PlaceholderActivity;

public class PurchaseDialog extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("Purchase", true);
    }
}
