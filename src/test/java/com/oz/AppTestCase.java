package com.oz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.oz.base.baseutils.retrofit.ApiClient;
import com.oz.base.baseutils.retrofit.ApiResponseTypes;
import com.oz.database.AppDatabase;
import com.oz.database.tables.UserProfile;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import dmax.dialog.SpotsDialog;
import stub.backend.Backend;

/**
 * Runs each test against a fresh copy of the backend stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Backend backend;

    @Before
    public void resetBackend() {
        backend = Backend.start();
        backend.reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
    }

    /**
     * Runs what the screens left queued, such as ButterKnife's re-enabling of clicks after a tap.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs the seed student in at the backend and stores the answer, as LoginActivity does.
     */
    protected UserProfile login() throws Exception {
        JsonObject body = ApiClient.getApiService().loginUser("", "", "", "student@example.com", "secret123").execute().body();
        UserProfile user = ApiClient.getGson().fromJson(body, ApiResponseTypes.TableDetailResult.class).getData();
        new AppDatabase().saveUser(user);
        return user;
    }

    /**
     * Runs the main looper, where the network answers, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(20);
        }
    }

    /**
     * The next message dialog shown after the one given (null: any), loading dialogs aside.
     */
    protected static AlertDialog waitForDialog(final AlertDialog after) throws InterruptedException {
        waitFor(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest != after && !(latest instanceof SpotsDialog) && latest.isShowing();
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String messageOf(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    protected static Intent nextScreen() throws Exception {
        Intent next = Launch.nextStarted(5000);
        assertNotNull("no screen opened", next);
        return next;
    }
}
