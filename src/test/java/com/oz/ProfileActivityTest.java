/*
 * Checks ProfileActivity against the stub backend: the labels it fills from the stored user, coins
 * and course, the clipboard and share actions, logout, progress restore with and without a
 * network, and the screens its entries open. Most tests reach the profile through the home
 * screen's button, as a user would. The points test builds it directly so it can drive pause and
 * resume.
 */
package com.oz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oz.base.AppController;
import com.oz.coin.RedeemActivity;
import com.oz.courseselection.CourseSelectionActivity;
import com.oz.dailyquiz.CoinActivity;
import com.oz.database.AppDatabase;
import com.oz.database.tables.CoinRecord;
import com.oz.database.tables.UserProfile;
import com.oz.home.HomeActivity;
import com.oz.login.LoginActivity;
import com.oz.plusscience.R;
import com.oz.savedquestion.SavedQuestionActivity;
import com.oz.subscription.SubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ProfileActivityTest extends AppTestCase {
    private final Context app = RuntimeEnvironment.getApplication();
    private UserProfile user;

    @Before
    public void storeUser() throws Exception {
        user = login();
        // The course name stored here is the one the course row must show.
        new AppDatabase().saveCourse("c1", "Plus Two Science (Physical)");
    }

    /**
     * Opens the profile from the home screen, as a user does.
     */
    private ProfileActivity open() throws Exception {
        // setup() takes HomeActivity through create, start and resume, so its profile button
        // works; the intent the click starts is then handed to Launch.open.
        Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.btn_profile).performClick();
        return (ProfileActivity) Launch.open(nextScreen());
    }

    private String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /**
     * Clears all coin records first, so the profile reads exactly one record with this value.
     */
    private void storeCoins(String coins) {
        AppController.getDatabase().getCoinRecordDao().deleteAll();
        AppController.getDatabase().getCoinRecordDao().insert(new CoinRecord(null, coins));
    }

    @Test
    public void showsTheStoredUserCountsCourseAndInitial() throws Exception {
        storeCoins("5");
        ProfileActivity profile = open();
        assertEquals("Asha Sharma", text(profile, R.id.name));
        assertEquals("student@example.com", text(profile, R.id.email));
        // The seed user holds no subscription, so the label reads Free.
        assertEquals("Free", text(profile, R.id.subscription));
        assertEquals("0", text(profile, R.id.savedquestion));
        // The avatar text is the first letter of the stored name.
        assertEquals("A", text(profile, R.id.ptext));
        assertEquals(View.GONE, profile.findViewById(R.id.linearLayout).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layout_course).getVisibility());
        assertEquals("Plus Two Science (Physical)", text(profile, R.id.tv_course_name));
        // Coin text 5 gives the plural form, 5 pts.
        assertEquals("5 pts", text(profile, R.id.coins));
    }

    @Test
    public void avatarIsLoadedThroughGlide() throws Exception {
        user.setImageUrl("android.resource://com.oz.plusscience/drawable/mentor_icon_pt");
        new AppDatabase().saveUser(user);
        final ImageView avatar = open().findViewById(R.id.pimage);
        // Glide loads off the main thread, so the test waits for the drawable instead of reading
        // it at once.
        waitFor(() -> avatar.getDrawable() != null);
    }

    @Test
    public void pointsLabelOnResume() throws Exception {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        // With no coin record stored, the label is 0 pt; the count is read again on resume, hence
        // the pause and resume after each change.
        assertEquals("0 pt", text(controller.get(), R.id.coins));
        storeCoins("1");
        controller.pause().resume();
        assertEquals("1 pt", text(controller.get(), R.id.coins));
        storeCoins("many");
        controller.pause().resume();
        // A value that is not a number falls back to 0; 1 and 0 take the singular pt, while 5 took
        // the plural pts.
        assertEquals("0 pt", text(controller.get(), R.id.coins));
    }

    @Test
    public void tappingTheEmailCopiesTheTextAfterTheFirstColon() throws Exception {
        ProfileActivity profile = open();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        ((TextView) profile.findViewById(R.id.email)).setText("Code:AB12");
        profile.findViewById(R.id.email).performClick();
        assertEquals("AB12", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("User code copied!!", ShadowToast.getTextOfLatestToast());
        ((TextView) profile.findViewById(R.id.email)).setText("AB12 without colon");
        // Running the looper lets ButterKnife re-enable clicks; otherwise the second tap would be
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.email).performClick();
        // Without a colon the whole text is copied.
        assertEquals("AB12 without colon", clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void shareSendsTheStoreLinkWithTheReferralCode() throws Exception {
        ProfileActivity profile = open();
        profile.findViewById(R.id.referal).performClick();
        Intent chooser = nextScreen();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The referrer is the stored user's referral code, appended to the store link of this
        // package.
        assertEquals("Check out this app..  \nhttps://play.google.com/store/apps/details?id=com.oz.plusscience&referrer=ASHA1001",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void logoutOkClearsEverythingAndOpensLogin() throws Exception {
        ProfileActivity profile = open();
        profile.findViewById(R.id.logout).performClick();
        AlertDialog dialog = waitForDialog(null);
        assertEquals("Are you sure you want to logout?", messageOf(dialog));
        // Cancel must leave the stored user in place before OK is tried on the same dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNotNull(new AppDatabase().getUser());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        // OK removes both the user and the course id and opens LoginActivity.
        assertNull(new AppDatabase().getUser());
        assertNull(new AppDatabase().getCourseId());
    }

    @Test
    public void restoreStoresProgressRefreshesCountsAndShowsTheMessage() throws Exception {
        ProfileActivity profile = open();
        profile.findViewById(R.id.restore).performClick();
        AlertDialog dialog = waitForDialog(null);
        assertEquals("Progress restored", messageOf(dialog));
        // The result dialog has no Cancel button, only OK.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // The counts are refreshed from the restored progress: 2 saved questions and 3 solved.
        assertEquals("2", text(profile, R.id.savedquestion));
        assertEquals("3", text(profile, R.id.solved));
    }

    @Test
    public void restoreErrorShowsItsMessage() throws Exception {
        ProfileActivity profile = open();
        // Clearing the active network makes the app report that there is no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        profile.findViewById(R.id.restore).performClick();
        assertEquals("Please connect to internet", messageOf(waitForDialog(null)));
        assertEquals("0", text(profile, R.id.solved));
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        ProfileActivity profile = open();
        // Views and screens pair by index; each click must open its screen through nextScreen.
        int[] views = {R.id.bookmarkcnt, R.id.redeem, R.id.dailyquiz, R.id.subscription, R.id.layout_course};
        Class<?>[] screens = {SavedQuestionActivity.class, RedeemActivity.class, CoinActivity.class, SubscriptionActivity.class,
                CourseSelectionActivity.class};
        for (int i = 0; i < views.length; i++) {
            profile.findViewById(views[i]).performClick();
            Intent next = nextScreen();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // showBack is expected true for every screen except CourseSelectionActivity, where it
            // is expected false.
            assertTrue(next.getBooleanExtra("showBack", screens[i] != CourseSelectionActivity.class));
        }
    }
}
