package com.oz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.Backend;

/**
 * The app's start in Robolectric: opens the launcher against the backend stand-in, follows the screens it opens,
 * then prints the screen in front and the texts it shows. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Backend.start();
        // A device has an Android id; Robolectric leaves it unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "launch-device");
        Activity screen = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    /**
     * Lets the main looper and the network run; each screen that opens is started in turn, until none opens for two seconds.
     */
    public static Activity follow(Activity screen) throws Exception {
        long quietUntil = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < quietUntil) {
            Intent next = nextStarted(100);
            if (next != null) {
                screen = open(next);
                quietUntil = System.currentTimeMillis() + 2000;
            }
        }
        return screen;
    }

    /**
     * Runs the main looper (its clock moved on by the wall clock) for up to timeoutMs and returns the next screen started, or null.
     */
    public static Intent nextStarted(long timeoutMs) throws Exception {
        long until = System.currentTimeMillis() + timeoutMs;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < until);
        return null;
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The texts of the shown TextViews (buttons included; an empty field's hint), in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
