/*
 * Drives the splash launcher through Robolectric and checks where it routes. Without a stored user
 * it goes to login, when a stored minimum version or the backend's update type asks for it to the
 * update screen, without a stored course to course selection, and otherwise to home, syncing
 * course items when the config requires it. Each test first sets up state by logging in, saving a
 * course in AppDatabase or editing the config object in the backend's JSON data. It then launches
 * the splash and reads the intent the splash starts next. The login screen and the sync retry
 * dialog are also checked.
 */
package com.oz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.FacebookSdk;
import com.oz.base.AppController;
import com.oz.base.prefs.PrefsHelper;
import com.oz.courseselection.CourseSelectionActivity;
import com.oz.database.AppDatabase;
import com.oz.home.HomeActivity;
import com.oz.login.LoginActivity;
import com.oz.plusscience.R;
import com.oz.update.UpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTestCase {
    /**
     * Application context used to read the preferences and the database file that the activities
     * write.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Creates, starts and resumes a new SplashActivity and returns the intent it starts next, so
     * callers check the routing decision rather than the activity. Each call builds a new
     * instance, which is why one test can launch twice with a changed config in between.
     */
    private Intent launch() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return nextScreen();
    }

    /**
     * Edits the config object inside the backend's data in place, so the next launch reads the
     * change. Values are added as strings, so updatetype is "1" rather than 1.
     */
    private void setConfig(String key, String value) {
        backend.data().getAsJsonObject("config").addProperty(key, value);
    }

    @Test
    public void appStartOpensSdksDatabaseAndPaymentConfig() {
        // No activity is built in this test, so everything checked must already exist once the
        // application has started.
        assertTrue(FacebookSdk.isInitialized());
        assertNotNull(AppController.getDatabase());
        // Checks the database file on disk by its name, not only the in-memory handle.
        assertTrue(app.getDatabasePath("plusscience-preparation-db").exists());
        assertNotNull(((AppController) app).getPaymentSdk());
    }

    @Test
    public void withoutStoredUserTheLauncherReachesLogin() throws Exception {
        // A new test state holds no user, so the splash routes straight to login.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void loginStoresTheUserWithItsTokenAndRoutesAgain() throws Exception {
        // The login screen is built directly rather than reached through the splash, so only the
        // login request and what it stores are exercised.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("student@example.com");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret123");
        login.findViewById(R.id.btn_login).performClick();
        // After a successful login the next screen is the splash again, which runs the routing
        // again with the user now stored.
        assertEquals(SplashActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("Asha Sharma", new AppDatabase().getUser().getName());
        // Only checks that the token is non-empty, because its value comes from the backend.
        assertFalse(new AppDatabase().getAccessToken().isEmpty());
    }

    @Test
    public void loginWithUnknownUserShowsTheServerMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("nobody@example.com");
        // The password field is left empty here. The rejection comes back as a dialog carrying
        // that message, and no user is saved.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Invalid email or password", messageOf(waitForDialog(null)));
        assertNull(new AppDatabase().getUser());
    }

    @Test
    public void storedMinVersionAbove24OpensUpdateWithoutSkip() throws Exception {
        // No user is stored, yet the launch below still reaches the update screen, so the version
        // check runs before the user check.
        PrefsHelper.save(app, "minversion", 25);
        Intent next = launch();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing, so it proves skip was
        // written as false.
        assertFalse(next.getBooleanExtra("skip", true));
    }

    @Test
    public void updateTypeOneCanBeSkippedAndTwoIsForced() throws Exception {
        login();
        setConfig("updatetype", "1");
        Intent next = launch();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        // The default of false likewise proves skip was written as true.
        assertTrue(next.getBooleanExtra("skip", false));
        setConfig("updatetype", "2");
        // The second launch builds a new splash, which reads the changed update type.
        assertFalse(launch().getBooleanExtra("skip", true));
    }

    @Test
    public void checkupdateSavesItsSettingsAndStoredDataOpensHome() throws Exception {
        login();
        new AppDatabase().saveCourse("c1", "Plus Two Science (Physical)");
        // With a user and a course stored and no sync required, the splash goes to home and saves
        // the checkupdate values below into preferences.
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(20, PrefsHelper.getInt(app, "minversion", 0));
        assertEquals(60, PrefsHelper.getInt(app, "startdelaymins", 0));
        assertEquals(1440, PrefsHelper.getInt(app, "repeatmins", 0));
        assertEquals("New chemistry videos are up", PrefsHelper.getString(app, "notice", null));
        assertTrue(PrefsHelper.getString(app, "about", "").startsWith("Notes"));
        // Three records are stored but no items, because no sync was asked for; in the next test a
        // required sync brings the item count to 3.
        assertEquals(3, new AppDatabase().getStoredRecordCount());
        assertEquals(0, new AppDatabase().getStoredItemCount());
    }

    @Test
    public void requiredSyncStoresTheCourseItemsAndOpensHome() throws Exception {
        login();
        new AppDatabase().saveCourse("c1", "Plus Two Science (Physical)");
        // Unlike setConfig, this adds a boolean rather than a string.
        backend.data().getAsJsonObject("config").addProperty("syncrequired", true);
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(3, new AppDatabase().getStoredItemCount());
    }

    @Test
    public void withoutCourseSelectionPickingOneSyncsAndOpensHome() throws Exception {
        login();
        Intent next = launch();
        assertEquals(CourseSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The default of true proves showBack was written as false.
        assertFalse(next.getBooleanExtra("showBack", true));
        final ListView list = Launch.open(next).findViewById(R.id.course_list);
        // The adapter is set only once the courses have loaded, so the click waits for it.
        waitFor(() -> list.getAdapter() != null);
        // Position 1 is the second course, which the asserts below show is c2 with two items.
        shadowOf(list).performItemClick(1);
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("c2", new AppDatabase().getCourseId());
        assertEquals(2, new AppDatabase().getStoredItemCount());
    }

    @Test
    public void failedSyncShowsRetryAndRetrySyncsAgain() throws Exception {
        login();
        // A course id the backend does not know makes the required sync fail. The dialog then
        // shows the server's text directly followed by the retry prompt.
        new AppDatabase().saveCourse("c9", "Gone");
        backend.data().getAsJsonObject("config").addProperty("syncrequired", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = waitForDialog(null);
        assertEquals("Unknown coursePlease retry", messageOf(dialog));
        assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // A valid course is saved before Retry is pressed, and the retried sync reaches home, so
        // retry reads the stored course again.
        new AppDatabase().saveCourse("c1", "Plus Two Science (Physical)");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
