/*
 * Screen that lists coin-redeemable subscription packages: it shows the stored coin balance,
 * fetches the package list into a one-column RecyclerView and completes purchases started from the
 * rows. The items list is the same instance handed to RedeemAdapter, so loadCoins refills it in
 * place and then notifies the adapter. After its confirmpurchase request succeeds, RedeemAdapter
 * calls back into this activity through setCode and purchaseItem. Pull-to-refresh and the error
 * view's click both rerun loadCoins.
 */
package com.oz.coin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.gturedi.views.StatefulLayout;
import com.oz.base.AbstractActivity;
import com.oz.base.AppController;
import com.oz.base.baseutils.retrofit.ApiCallback;
import com.oz.base.baseutils.retrofit.ApiClient;
import com.oz.base.baseutils.retrofit.ApiRequest;
import com.oz.base.baseutils.retrofit.ApiResponseTypes;
import com.oz.database.AppDatabase;
import com.oz.database.tables.CoinRecord;
import com.oz.mypurchase.MyPurchasaeActivity;
import com.oz.plusscience.R;
import com.oz.subscription.SubscriptionItem;
import com.oz.utils.DialogBuilder;
import com.oz.utils.DialogCallback;

import java.util.ArrayList;

public class RedeemActivity extends AbstractActivity {

    /**
     * Shared with RedeemAdapter by reference; replacing this list instead of mutating it would
     * leave the adapter showing the old one.
     */
    ArrayList<SubscriptionItem> items = new ArrayList<>();
    @BindView(R.id.stateful)
    StatefulLayout stateful;
    @BindView(R.id.videolist)
    RecyclerView videolist;
    @BindView(R.id.coins)
    TextView coins;
    @BindView(R.id.swipe_reload)
    SwipeRefreshLayout swipe_reload;
    GridLayoutManager layoutManager;
    RedeemAdapter adapter;
    /**
     * Written by RedeemAdapter through setCode with the order id returned by confirmpurchase.
     */
    String code = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_redeem;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void initView() {
        setupToolbar("Redeem", true);
        // When no coin record exists, the balance label keeps whatever text the layout gives it.
        CoinRecord record = new AppDatabase().getCoinRecord();
        if (record != null) {
            try {
                int coin = Integer.parseInt(record.getCoins());
                // Only values above 1 take the plural: "5" shows "5 pts", while "1" and "0" show
                // "1 pt" and "0 pt". A non-numeric value falls into the catch and shows "0 pt".
                coins.setText(coin > 1 ? coin + " pts" : coin + " pt");
            } catch (Exception ex) {
                coins.setText("0 pt");
            }

        }
        AppController.isForeground = true;
        // A span count of 1 makes the grid a single-column list.
        layoutManager = new GridLayoutManager(getActivityContext(), 1);
        videolist.setLayoutManager(layoutManager);
        adapter = new RedeemAdapter(RedeemActivity.this, items);
        videolist.setAdapter(adapter);
        // Posting defers the first load until the layout is attached, so setRefreshing(true)
        // inside loadCoins shows the spinner.
        swipe_reload.post(new Runnable() {
            @Override
            public void run() {
                loadCoins();
            }
        });
        swipe_reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCoins();
            }
        });
    }

    /**
     * showContent runs first so that an empty or error state left by an earlier attempt is
     * replaced while the new request runs. No showLoading is called on the request, so the swipe
     * spinner is the only progress indicator.
     */
    private void loadCoins() {
        stateful.showContent();
        swipe_reload.setRefreshing(true);
        new ApiRequest().attach(getActivityContext())

                .setCall(ApiClient.getApiService().onepackage("coins"))
                .execute(new ApiCallback() {
                    @Override
                    public void onSuccess(JsonObject data) {

                        // The list is cleared only on success, just before the new rows are added,
                        // so earlier rows stay on screen during the request and after a failure.
                        items.clear();
                        swipe_reload.setRefreshing(false);
                        ApiResponseTypes.SubscriptionListResult result = ApiClient.getGson().fromJson(data, ApiResponseTypes.SubscriptionListResult.class);
                        items.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String message, String type, int code, JsonObject data) {
                        swipe_reload.setRefreshing(false);
                        // Errors change the stateful layout only when the list is empty, so a
                        // failed refresh keeps the old rows. A 204 passes only the message to
                        // stateful.showEmpty; other codes go to showError with a click listener that reloads.
                        if (items.isEmpty()) {
                            // Code 204 comes from ApiRequest's no-data branch.
                            if (code == 204) {
                                stateful.showEmpty(message);

                            } else {
                                stateful.showError(message, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        swipe_reload.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadCoins();
                                            }
                                        });

                                    }
                                });
                            }
                        }
                    }
                });

    }

    /**
     * Called from RedeemAdapter's coin confirmation dialog, which passes an empty packageId and
     * the order id from confirmpurchase. On success the returned data is saved locally before the
     * message dialog, and its OK button opens MyPurchasaeActivity and finishes this screen.
     */
    public void purchaseItem(String packageId, String orderId, String paymentType) {
        new ApiRequest().attach(this)
                .showDefaultLoading()

                .setCall(ApiClient.getApiService().purchase(packageId, orderId, paymentType))
                .execute(new ApiCallback() {
                    @Override
                    public void onSuccess(JsonObject data) {

                        ApiResponseTypes.TableListResult result = ApiClient.getGson().fromJson(data, ApiResponseTypes.TableListResult.class);
                        new AppDatabase().save(result.getData());
                        new DialogBuilder(getActivityContext(), result.getMessage(), new DialogCallback() {
                            @Override
                            public void onPositive() {
                                startActivity(new Intent(getActivityContext(), MyPurchasaeActivity.class));
                                getActivityContext().finish();
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).singleButton().setPositiveText("OK").setCancelable(false).show();

                    }

                    @Override
                    public void onError(String message, String type, int code, JsonObject data) {
                        // A null callback means the OK button only closes the dialog. Unlike the
                        // success dialog, this one keeps the builder's default cancelable setting.
                        new DialogBuilder(getActivityContext(), message, null).singleButton().setPositiveText("OK").show();
                    }
                });

    }

    public void setCode(String code) {
        this.code = code;
    }
}
