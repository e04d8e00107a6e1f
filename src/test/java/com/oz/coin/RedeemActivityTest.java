/*
 * Tests the coin redeem screen as a user reaches it from the profile. It covers the package list
 * and coin total, buying with coins through a confirm dialog and then a result dialog, and the
 * empty, error and already-active states. Helpers wait for a bound row, read every text inside the
 * stateful container and run the two-dialog purchase. Backend data and stored coin or purchase
 * records are set before the screen opens, so it reads them on load.
 */
package com.oz.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.oz.AppTestCase;
import com.oz.Launch;
import com.oz.ProfileActivity;
import com.oz.base.AppController;
import com.oz.database.AppDatabase;
import com.oz.database.tables.CoinRecord;
import com.oz.database.tables.PurchaseRecord;
import com.oz.mypurchase.MyPurchasaeActivity;
import com.oz.plusscience.R;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RedeemActivityTest extends AppTestCase {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Logs in, opens the profile and taps its redeem button, as a user reaches the screen. */
    private Activity openRedeem() throws Exception {
        login();
        // The intent started by the redeem button is opened as a running activity and returned.
        Robolectric.buildActivity(ProfileActivity.class).setup().get().findViewById(R.id.redeem).performClick();
        return Launch.open(nextScreen());
    }

    /**
     * Rows bind only after the packages load, so the holder is polled until it exists.
     */
    private static RedeemView row(Activity redeem, int position) throws Exception {
        final RecyclerView list = redeem.findViewById(R.id.videolist);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (RedeemView) list.findViewHolderForAdapterPosition(position);
    }

    private static String shown(Activity redeem) {
        // All texts inside the stateful view joined with "|"; when only a state message is shown,
        // it equals that message alone.
        return String.join("|", Launch.texts(redeem.findViewById(R.id.stateful)));
    }

    /**
     * The state message is taken as the container's last child. Tests click it to retry and check
     * that it has no listener in the empty state.
     */
    private static View stateText(Activity redeem) {
        ViewGroup stateful = redeem.findViewById(R.id.stateful);
        return stateful.getChildAt(stateful.getChildCount() - 1);
    }

    /**
     * Taps the first row's purchase button, checks and accepts the confirmation, then waits for a
     * second dialog other than the confirmation and returns it.
     */
    private AlertDialog subscribe(Activity redeem) throws Exception {
        row(redeem, 0).purchase.performClick();
        AlertDialog ask = waitForDialog(null);
        assertEquals("Are you sure you want to make purchase with coins?", messageOf(ask));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return waitForDialog(ask);
    }

    @Test
    public void listShowsStoredCoinsAndPackagesWithTheirTheme() throws Exception {
        // A stored coin record of 5 is shown as "5 pts".
        AppController.getDatabase().getCoinRecordDao().insert(new CoinRecord(null, "5"));
        Activity redeem = openRedeem();
        assertEquals(RedeemActivity.class, redeem.getClass());
        RedeemView gold = row(redeem, 0);
        assertEquals("5 pts", ((TextView) redeem.findViewById(R.id.coins)).getText().toString());
        assertEquals("Gold Pack", gold.packages.getText().toString());
        assertEquals("Subscribe Now", gold.purchase.getText().toString());
        // Row 0 uses the gold gradient and row 1 the blue one, checked by the resource each
        // background was created from.
        assertEquals(R.drawable.gradient_gold, shadowOf(gold.cntn.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.gradient_blue, shadowOf(row(redeem, 1).cntn.getBackground()).getCreatedFromResId());
        assertEquals(3, ((RecyclerView) redeem.findViewById(R.id.videolist)).getAdapter().getItemCount());
    }

    @Test
    public void subscribeWithCoinsStoresPurchasesAndOpensMyPurchases() throws Exception {
        // The user is given 400 coins on the backend so the purchase succeeds; without them the
        // next test gets the not-enough-coins message.
        backend.giveCoins("student@example.com", 400);
        AlertDialog done = subscribe(openRedeem());
        assertEquals("You have purchased Gold Pack", messageOf(done));
        // The purchase is saved locally with package type gold.
        assertEquals("gold", new AppDatabase().getPurchaseRecord().getPackageType());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MyPurchasaeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void coinsShortShowsTheServerMessage() throws Exception {
        assertEquals("You do not have enough coins", messageOf(subscribe(openRedeem())));
        // A purchase record is still returned when nothing was bought, but its package type is
        // null.
        assertNull(new AppDatabase().getPurchaseRecord().getPackageType());
    }

    @Test
    public void noPackagesShowsTheEmptyState() throws Exception {
        // Replacing coinpackages with an empty array yields the no-data state, which has no click
        // listener.
        backend.data().add("coinpackages", new JsonArray());
        final Activity redeem = openRedeem();
        waitFor(() -> shown(redeem).equals(app.getString(R.string.no_data)));
        assertFalse(stateText(redeem).hasOnClickListeners());
    }

    @Test
    public void errorStateRetryReloads() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored before the retry.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        final Activity redeem = openRedeem();
        waitFor(() -> shown(redeem).equals(app.getString(R.string.connect_to_internet)));
        shadowOf(manager).setActiveNetworkInfo(network);
        // Tapping the error message reloads, after which the first row and the stateful texts
        // start with the package name.
        stateText(redeem).performClick();
        assertEquals("Gold Pack", row(redeem, 0).packages.getText().toString());
        assertTrue(shown(redeem).startsWith("Gold Pack"));
    }

    @Test
    public void unexpiredStoredPurchaseMarksItsRowActive() throws Exception {
        // A sky purchase that expires a minute from now, stored as a string of milliseconds, marks
        // row 1 Active while row 0 can still be subscribed.
        new AppDatabase().save(Collections.singletonList(new PurchaseRecord(null, "sky", "" + (System.currentTimeMillis() + 60000), true)));
        Activity redeem = openRedeem();
        assertEquals("Active", row(redeem, 1).purchase.getText().toString());
        assertEquals("Subscribe Now", row(redeem, 0).purchase.getText().toString());
    }
}
