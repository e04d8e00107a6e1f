/*
 * Checks that each home button starts its screen, that the advertise screen shows its title and
 * app name, and that the purchase screen opens on its own with its title.
 */
package com.oz.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.oz.AppTestCase;
import com.oz.Launch;
import com.oz.ProfileActivity;
import com.oz.adwithus.AdwithusActivity;
import com.oz.hometution.HomeTuitionActivity;
import com.oz.plusscience.R;
import com.oz.subscription.purchasedialog.PurchaseDialog;
import com.oz.video.VideoListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTestCase {

    /**
     * Reads the text of the title view with id tv_title.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        login();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The two arrays are matched by index, so a new button needs its screen at the same
        // position.
        int[] buttons = {R.id.btn_profile, R.id.btn_videos, R.id.btn_home_tuition, R.id.btn_adwithus};
        Class<?>[] screens = {ProfileActivity.class, VideoListActivity.class, HomeTuitionActivity.class, AdwithusActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen().getComponent().getClassName());
        }
    }

    @Test
    public void advertiseWithUsShowsTheAppName() throws Exception {
        // No login is done first, and the advertise screen still opens.
        Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.btn_adwithus).performClick();
        Activity adwithus = Launch.open(nextScreen());
        assertEquals("Advertise With Us", title(adwithus));
        assertEquals("EG Learning App", ((TextView) adwithus.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void placeholderOpensWithItsTitle() {
        // Built directly with no intent extras.
        assertEquals("Purchase", title(Robolectric.buildActivity(PurchaseDialog.class).setup().get()));
    }
}
