/*
 * Adapter for the redeem list. Each row is themed by its item's type string and marked "Active"
 * when it matches the stored purchase that has not expired; otherwise a click starts a purchase.
 * confirmPurchase asks the server for an order id and stores it here and on the host activity. For
 * the "coins" payment type it then asks the user to confirm and hands off to
 * RedeemActivity.purchaseItem, so the host activity must be a RedeemActivity.
 */
package com.oz.coin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.oz.base.BaseRecyclerAdapter;
import com.oz.base.baseutils.retrofit.ApiCallback;
import com.oz.base.baseutils.retrofit.ApiClient;
import com.oz.base.baseutils.retrofit.ApiRequest;
import com.oz.base.baseutils.retrofit.ApiResponseTypes;
import com.oz.database.AppDatabase;
import com.oz.database.tables.PurchaseRecord;
import com.oz.plusscience.R;
import com.oz.subscription.SubscriptionItem;
import com.oz.utils.DialogBuilder;
import com.oz.utils.DialogCallback;

import java.util.List;

public class RedeemAdapter extends BaseRecyclerAdapter<SubscriptionItem> {

    /**
     * Overwritten by each successful confirmPurchase response; the confirmation dialog reads it
     * when the user accepts.
     */
    String orderId = "";

    /**
     * Keeps the caller's list by reference, so changes the activity makes to it show up after
     * notifyDataSetChanged.
     */
    public RedeemAdapter(Activity activity, List<SubscriptionItem> subscriptionItems) {
        this.activity = activity;
        this.items = subscriptionItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View purchaseView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_redeem, parent, false);
        return new RedeemView(purchaseView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        RedeemView myHolder = (RedeemView) holder;
        myHolder.bind(items.get(position));
        // The purchase record is read again for every bound row and dereferenced unchecked in the
        // Active test below.
        PurchaseRecord record = new AppDatabase().getPurchaseRecord();
        // Matching lowercases and trims first, so " Gold " picks the gold theme; "group" maps to
        // purple, "sky" to blue, and any unlisted type to the default theme.
        switch (items.get(position).getType().toLowerCase().trim()) {
            case "yellow":
                myHolder.applyYellowTheme();
                break;
            case "black":
                myHolder.applyBlackTheme();
                break;
            case "group":
                myHolder.applyPurpleTheme();
                break;
            case "sky":
                myHolder.applyBlueTheme();
                break;
            case "red":
                myHolder.applyRedTheme();
                break;
            case "gold":
                myHolder.applyGoldTheme();
                break;
            case "economic":
                myHolder.applyEconomicTheme();
                break;
            default:
                myHolder.applyDefaultTheme();
                break;
        }
        // Unlike the theme switch, this type comparison is exact and case-sensitive. The expiry
        // string is parsed as epoch milliseconds and compared with the current time.
        if (items.get(position).getType().equals(record.getPackageType()) && System.currentTimeMillis() < Long.parseLong(record.getExpiry())) {
            myHolder.purchase.setText("Active");
            myHolder.applyActiveStyle();
        } else {
            myHolder.purchase.setText("Subscribe Now");
            myHolder.purchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // price is reduced by the discount of the first package
                    if (items.get(position).getPackages().size() == 1) {
                        // The amount is string arithmetic on Long parses: a price of "500" and a
                        // discount of "50" give "450". With a single package, that package's own
                        // type is passed as the payment type.
                        confirmPurchase(items.get(position).getId(), items.get(position).getPackages().get(0).getType(), "" + (Long.parseLong(items.get(position).getPrice()) - Long.parseLong(items.get(position).getPackages().get(0).getDiscount())), items.get(position).getPackageName());
                    } else {
                        // With several packages, the purchase helper fixes the payment type to
                        // "coins".
                        purchase(items.get(position).getId(), "" + (Long.parseLong(items.get(position).getPrice()) - Long.parseLong(items.get(position).getPackages().get(0).getDiscount())), items.get(position).getPackageName(), position);
                    }
                }
            });
        }

    }

    /**
     * Forwards to confirmPurchase with "coins" as the payment type.
     */
    private void purchase(String packageId, String orderId, String price, int position) {
        confirmPurchase(packageId, "coins", orderId, price);
    }

    /**
     * The request sends only packageId and paymentType. The returned string becomes the order id
     * on both this adapter and the activity, and only the "coins" type continues to a confirmation
     * dialog.
     */
    public void confirmPurchase(final String packageId, final String paymentType, final String orderId, final String price) {
        new ApiRequest().attach(activity)
                .showDefaultLoading()
                .setCall(ApiClient.getApiService().confirmpurchase(packageId, paymentType))
                .execute(new ApiCallback() {
                    @Override
                    public void onSuccess(JsonObject data) {

                        ApiResponseTypes.StringResult result = ApiClient.getGson().fromJson(data, ApiResponseTypes.StringResult.class);
                        RedeemAdapter.this.orderId = result.getData();
                        ((RedeemActivity) activity).setCode(RedeemAdapter.this.orderId);

                        switch (paymentType) {
                            case "coins":
                                new DialogBuilder(activity, "Are you sure you want to make purchase with coins?", new DialogCallback() {
                                    @Override
                                    public void onPositive() {
                                        ((RedeemActivity) activity).purchaseItem("", RedeemAdapter.this.orderId, "coins");
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                }).show();
                                break;
                        }

                    }

                    @Override
                    public void onError(String message, String type, int code, JsonObject data) {
                        // The error dialog is shown for every payment type except "cod".
                        if (!"cod".equals(paymentType)) {
                            new DialogBuilder(activity, message, null).singleButton().setPositiveText("OK").show();
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
