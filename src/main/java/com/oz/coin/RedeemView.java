/*
 * Row view holder for the redeem list. It fills the text fields from a SubscriptionItem and
 * applies one of several themes, each a background drawable plus a text color on the purchase
 * label. ButterKnife binds the views in the constructor through RedeemView_ViewBinding.
 * RedeemAdapter calls bind and then exactly one theme method for every bind, so a recycled row
 * never keeps an earlier row's theme.
 */
package com.oz.coin;

import android.content.res.ColorStateList;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oz.plusscience.R;
import com.oz.subscription.SubscriptionItem;

public class RedeemView extends RecyclerView.ViewHolder {
    public View view;
    @BindView(R.id.cntn)
    ConstraintLayout cntn;
    @BindView(R.id.purchase)
    TextView purchase;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.packages)
    TextView packages;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.cndn)
    TextView cndn;

    public RedeemView(View itemView) {
        super(itemView);
        view = itemView;
        // ButterKnife finds the generated RedeemView_ViewBinding for this class, which fills the
        // @BindView fields from the row view.
        ButterKnife.bind(this, view);
    }

    /**
     * Only the default theme sets a background tint on the purchase label. The other themes clear
     * it, so a recycled row does not keep it.
     */
    public void applyDefaultTheme() {
        applyTheme(R.drawable.background_profile, R.color.black);
        // This must follow applyTheme, because applyTheme nulls the tint.
        ViewCompat.setBackgroundTintList(purchase, ColorStateList.valueOf(view.getResources().getColor(R.color.whitetra)));

    }

    public void applyPurpleTheme() {
        applyTheme(R.drawable.gradient_purple, R.color.black);
    }

    public void applyBlueTheme() {
        applyTheme(R.drawable.gradient_blue, R.color.black);
    }

    public void applyRedTheme() {
        applyTheme(R.drawable.gradient_red, R.color.black);
    }

    public void applyYellowTheme() {
        applyTheme(R.drawable.gradient_yellow, R.color.black);
    }

    public void applyGoldTheme() {
        applyTheme(R.drawable.gradient_gold, R.color.black);
    }

    public void applyEconomicTheme() {
        applyTheme(R.drawable.gradient_economic, R.color.black);
    }

    public void applyBlackTheme() {
        applyTheme(R.drawable.gradient_black, R.color.black);
    }

    public void applyActiveStyle() {// active packages keep the theme already applied
    }

    public void bind(final SubscriptionItem subscriptionItem) {
        // The period is prefixed with "/ ", so a period of "Month" shows "/ Month".
        head.setText("/ " + subscriptionItem.getPeriod());
        cndn.setText(subscriptionItem.getCondition());
        packages.setText(subscriptionItem.getPackageName());
        tv_amount.setText(subscriptionItem.getAmount());
        detail.setText(subscriptionItem.getDetail());


    }

    /**
     * bg is a drawable resource and color a color resource; both are resolved against the row's
     * own context and resources.
     */
    public void applyTheme(int bg, int color) {
        cntn.setBackground(ContextCompat.getDrawable(view.getContext(), bg));
        purchase.setTextColor(view.getResources().getColor(color));
        ViewCompat.setBackgroundTintList(purchase, null);
    }
}
