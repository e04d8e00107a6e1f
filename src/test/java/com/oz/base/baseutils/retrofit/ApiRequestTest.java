/*
 * Checks ApiClient and ApiRequest against the test backend: the headers every call carries, and
 * how each status, a cancelled call and a missing network become callback outcomes or screens.
 * execute reduces the callback to one string, either "ok" plus the message or the code, error type
 * and message, so each case is checked with one equality. The unauthorized and payment-required
 * paths run with a null callback and are checked through the dialog or screen they open.
 */
package com.oz.base.baseutils.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import com.google.gson.JsonObject;
import com.oz.AppTestCase;
import com.oz.database.AppDatabase;
import com.oz.database.tables.UserProfile;
import com.oz.home.HomeActivity;
import com.oz.login.LoginActivity;
import com.oz.subscription.purchasedialog.PurchaseDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ApiRequestTest extends AppTestCase {
    /**
     * A home screen built up front, attached to each request; the dialog and purchase-screen
     * checks rely on it.
     */
    private final Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    /**
     * Written by the callback and polled by execute. It is reset to null before each call so that
     * an earlier result is never taken for the new one.
     */
    private String outcome;

    /**
     * Runs the call through ApiRequest and returns what the callback heard.
     */
    private String execute(Call<JsonObject> call) throws Exception {
        outcome = null;
        new ApiRequest().attach(activity).setCall(call).execute(new ApiCallback() {
            @Override
            public void onSuccess(JsonObject result) {
                outcome = "ok " + result.get("message").getAsString();
            }

            @Override
            public void onError(String message, String type, int code, JsonObject body) {
                // Code, type letter and message joined by spaces, for example "400 S Invalid email
                // or password".
                outcome = code + " " + type + " " + message;
            }
        });
        // The callback arrives asynchronously, so the helper waits until outcome is set.
        waitFor(() -> outcome != null);
        return outcome;
    }

    @Test
    public void everyRequestCarriesTheAppDeviceCourseAndAuthHeaders() throws Exception {
        ApiClient.getApiService().getCourses().execute();
        // Before login, the Authorization header is present but empty.
        assertEquals("", backend.lastRequest().getHeader("Authorization"));
        UserProfile user = login();
        new AppDatabase().saveCourse("c1", "Plus Two Science (Physical)");
        ApiClient.getApiService().getCourses().execute();
        RecordedRequest request = backend.lastRequest();
        // After login, the header carries the stored token after "Bearer ", and Courseid comes
        // from the saved course.
        assertEquals("Bearer " + user.getToken(), request.getHeader("Authorization"));
        assertEquals("0.4.6", request.getHeader("Appversion"));
        assertEquals(Build.ID, request.getHeader("Buildid"));
        assertEquals("test-device", request.getHeader("Androidid"));
        assertEquals("c1", request.getHeader("Courseid"));
        assertEquals("", request.getHeader("Gcm"));
        assertEquals(Build.MANUFACTURER + Build.MODEL, request.getHeader("Devicename"));
    }

    @Test
    public void eachStatusReachesItsOutcome() throws Exception {
        // The login call runs before login() and gets a 400 with error type S and the server's
        // message.
        assertEquals("400 S Invalid email or password", execute(ApiClient.getApiService().loginUser("", "", "", "x@example.com", "x")));
        login();
        assertEquals("ok Courses", execute(ApiClient.getApiService().getCourses()));
        // Each status maps to its own type letter: 204 gives ND with the server text, and 404
        // gives D with the generic message.
        assertEquals("204 ND No data found", execute(ApiClient.getApiService().onepackage("gems")));
        assertEquals("404 D Something went wrong, please try again", execute(ApiClient.getApiService().getLeaderBoard()));
        Call<JsonObject> cancelled = ApiClient.getApiService().getCourses();
        // A call cancelled before it is executed reports code 0 with the generic message.
        cancelled.cancel();
        assertEquals("0 D Something went wrong, please try again", execute(cancelled));
        // With no active network the outcome is code 1, type N.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("1 N Please connect to internet", execute(ApiClient.getApiService().getCourses()));
    }

    @Test
    public void aBadRequestWhoseBodyIsNotJsonKeepsTheRetryMessage() throws Exception {
        // A separate server returns 400 bodies that cannot be parsed as JSON, first HTML and then
        // an empty body. Both keep the generic message with type S.
        MockWebServer proxy = new MockWebServer();
        proxy.enqueue(new MockResponse().setResponseCode(400).setBody("<html>Bad request</html>"));
        proxy.enqueue(new MockResponse().setResponseCode(400));
        // A plain Retrofit service without ApiClient's headers, pointed at this server.
        ApiService service = new Retrofit.Builder().baseUrl(proxy.url("/")).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        assertEquals("400 S Something went wrong, please try again", execute(service.getCourses()));
        assertEquals("400 S Something went wrong, please try again", execute(service.getCourses()));
        proxy.shutdown();
    }

    @Test
    public void unauthorizedClearsTheSessionAndItsDialogOpensLogin() throws Exception {
        login();
        // The backend is reset after login, and the next call with the stored token brings the
        // unauthorized dialog.
        backend.reset();
        new ApiRequest().attach(activity).setCall(ApiClient.getApiService().getCourses()).execute(null);
        AlertDialog dialog = waitForDialog(null);
        assertEquals("Unauthorized login detected. You will be logged out of the app.", messageOf(dialog));
        // The user is already cleared while the dialog shows, before its button is pressed.
        assertNull(new AppDatabase().getUser());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void paymentRequiredOpensThePurchaseDialogWithItsType() throws Exception {
        login();
        // With a null callback, ApiRequest itself starts the purchase screen, passing the call's
        // "subject" argument as the type extra.
        new ApiRequest().attach(activity).setCall(ApiClient.getApiService().getVideos(null, "s2", "0", "subject", null)).execute(null);
        Intent purchase = nextScreen();
        assertEquals(PurchaseDialog.class.getName(), purchase.getComponent().getClassName());
        assertEquals("subject", purchase.getStringExtra("type"));
    }
}
