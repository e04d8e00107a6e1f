package com.oz;

import static org.junit.Assert.assertEquals;

import com.oz.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutStoredUserTheLauncherReachesLogin() throws Exception {
        Backend.start().reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), Launch.nextStarted(3000).getComponent().getClassName());
    }
}
