/*
 * Drives MyFirebaseMessagingService with data messages built in receive and checks the
 * notification it posts: the channel, the texts, the stack of screens a tap opens and the stored
 * minimum version. Each message test logs the seed student in first. The token test does not log
 * in; it checks that a new FCM token is saved and then sent on API calls.
 */
package com.oz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.oz.base.baseutils.retrofit.ApiClient;
import com.oz.base.prefs.PrefsHelper;
import com.oz.communication.ChannelListActivity;
import com.oz.dailyquiz.CoinActivity;
import com.oz.discussion.discussiondetail.DiscussionDetailActivity;
import com.oz.discussion.discussionlist.DiscussionActivity;
import com.oz.home.HomeActivity;
import com.oz.notification.NotificationActivity;
import com.oz.onlinequiz.leaderboard.LeaderBoardActivity;
import com.oz.onlinequiz.profile.OnlineQuizProfileActivity;
import com.oz.subjectfeatures.SubjectFeaturedListActivity;
import com.oz.subscription.SubscriptionActivity;
import com.oz.taketest.TakeTestActivity;
import com.oz.update.UpdateActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MyFirebaseMessagingServiceTest extends AppTestCase {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Every message carries the same title, body and recordid; only type, minversion and the
     * excluded user id vary, and null stores the key with a null value.
     */
    private Notification receive(String type, String minversion, String excludeUserId) {
        Bundle data = new Bundle();
        data.putString("title", "New video");
        data.putString("body", "Vectors in two minutes");
        data.putString("type", type);
        data.putString("recordid", "42");
        data.putString("excludeuserid", excludeUserId);
        data.putString("minversion", minversion);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // Reads the notification posted under id 17; each post replaces the previous one under
        // that id, and null means nothing was posted in this test.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(17);
    }

    /**
     * Turns the pending intent's saved intents into bare class names, outermost first, so
     * com.oz.home.HomeActivity becomes HomeActivity.
     */
    private List<String> stack(Notification notification) {
        List<String> screens = new ArrayList<>();
        for (Intent intent : shadowOf(notification.contentIntent).getSavedIntents()) {
            screens.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return screens;
    }

    @Test
    public void dataMessagePostsNotificationOpeningItsScreenOverHome() throws Exception {
        login();
        // The type Purchase with a capital P still leads to SubscriptionActivity, placed above
        // HomeActivity.
        Notification notification = receive("Purchase", "20", null);
        assertEquals("ioe_channel", notification.getChannelId());
        assertEquals("New video", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Vectors in two minutes", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Vectors in two minutes", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("[HomeActivity, SubscriptionActivity]", stack(notification).toString());
        // The minversion of 20 is stored as an int even though the notification opens its screen
        // normally.
        assertEquals(20, PrefsHelper.getInt(app, "minversion", 0));
    }

    @Test
    public void eachTypeOpensItsScreen() throws Exception {
        login();
        // Types and screens pair by index; the excluded id 1002 is not the logged-in user, so
        // every one of these messages is posted.
        String[] types = {"taketest", "communication", "dailyquiz", "subject", "forumhome", "forum", "home", "leaderboard", "onlinequiz", "other"};
        Class<?>[] screens = {TakeTestActivity.class, ChannelListActivity.class, CoinActivity.class, SubjectFeaturedListActivity.class,
                DiscussionActivity.class, DiscussionDetailActivity.class, HomeActivity.class, LeaderBoardActivity.class,
                OnlineQuizProfileActivity.class, NotificationActivity.class};
        for (int i = 0; i < types.length; i++) {
            List<String> stack = stack(receive(types[i], "20", "1002"));
            assertEquals(screens[i].getSimpleName(), stack.get(stack.size() - 1));
            // Expected depth: home alone is 1, forum sits on home and NotificationActivity for 3,
            // and every other type is home plus its screen, 2.
            assertEquals(types[i].equals("home") ? 1 : types[i].equals("forum") ? 3 : 2, stack.size());
        }
        Notification forum = receive("forum", "20", null);
        assertEquals("[HomeActivity, NotificationActivity, DiscussionDetailActivity]", stack(forum).toString());
        // The message's recordid reaches the topmost intent as its forumid extra.
        assertEquals("42", shadowOf(forum.contentIntent).getSavedIntents()[2].getStringExtra("forumid"));
    }

    @Test
    public void minVersionAbove24OpensUpdateWithoutSkipAndIsStored() throws Exception {
        login();
        // 25 is above 24, so the stack holds only UpdateActivity with skip false, and 25 is still
        // stored.
        Intent[] stack = shadowOf(receive("purchase", "25", null).contentIntent).getSavedIntents();
        assertEquals(1, stack.length);
        assertEquals(UpdateActivity.class.getName(), stack[0].getComponent().getClassName());
        assertFalse(stack[0].getBooleanExtra("skip", true));
        assertEquals(25, PrefsHelper.getInt(app, "minversion", 0));
    }

    @Test
    public void excludedUserOrMissingMinVersionPostsNothing() throws Exception {
        login();
        // An excluded id of 1001 suppresses the post, and so does a missing minversion.
        assertNull(receive("purchase", "20", "1001"));
        assertNull(receive("purchase", null, null));
    }

    @Test
    public void newTokenIsStoredAndSentAsGcmHeader() throws Exception {
        // The token is saved to prefs, and the next API call sends it in its Gcm header.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-123");
        assertEquals("token-123", PrefsHelper.getString(app, "fcmToken", null));
        ApiClient.getApiService().getCourses().execute();
        assertEquals("token-123", backend.lastRequest().getHeader("Gcm"));
    }
}
