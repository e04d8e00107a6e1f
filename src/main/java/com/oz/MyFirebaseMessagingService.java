/*
 * Turns incoming Firebase data messages into a single tappable notification and stores the
 * messaging token. onMessageReceived passes a non-empty data map to handleMessageData. That method
 * drops the message when its excludeuserid matches the stored user, saves minversion to
 * preferences, then builds the tap target with createPendingIntent and the notification with
 * createNotification. notificationManager is shared state: handleMessageData must assign it before
 * createNotification runs, because the channel is registered through it. Any exception along the
 * way, such as a missing or non-numeric minversion, ends handling silently with nothing posted.
 */
package com.oz;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.oz.base.prefs.PrefsHelper;
import com.oz.base.baseutils.NetworkUtils;
import com.oz.communication.ChannelListActivity;
import com.oz.database.AppDatabase;
import com.oz.dailyquiz.CoinActivity;
import com.oz.discussion.discussiondetail.DiscussionDetailActivity;
import com.oz.discussion.discussionlist.DiscussionActivity;
import com.oz.home.HomeActivity;
import com.oz.notification.NotificationActivity;
import com.oz.onlinequiz.leaderboard.LeaderBoardActivity;
import com.oz.onlinequiz.profile.OnlineQuizProfileActivity;
import com.oz.plusscience.R;
import com.oz.subjectfeatures.SubjectFeaturedListActivity;
import com.oz.subscription.SubscriptionActivity;
import com.oz.taketest.TakeTestActivity;
import com.oz.update.UpdateActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Assigned in handleMessageData for each message; null until the first data message arrives.
     */
    NotificationManager notificationManager;

    /**
     * Registers the "ioe_channel" channel on API levels above N_MR1, where posting needs a
     * channel, naming it with the body. It then builds a high-priority, auto-cancelling
     * notification whose expanded view shows the whole body and whose tap fires pendingIntent.
     */
    private Notification createNotification(String title, String body, String recordtype, PendingIntent pendingIntent) {

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
            NotificationChannel notificationChannel = new NotificationChannel("ioe_channel",
                    body, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        return new NotificationCompat.Builder(this, "ioe_channel")
                .setSmallIcon(R.drawable.mentor_icon_pt)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setLights(Color.CYAN, 3000, 3000)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
    }

    /**
     * Builds a back stack whose top activity matches the record type, so pressing Back after a tap
     * leads to the screens pushed below it rather than out of the app.
     */
    private PendingIntent createPendingIntent(String recordType, String recordId, int minversion) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        Intent i;
        // A minversion above 24 overrides the type: the stack holds only UpdateActivity with skip
        // false, so minversion 30 with type "forum" still opens the update screen.
        if (minversion > 24) {
            i = new Intent(this, UpdateActivity.class)
                    .putExtra("skip", false);
        } else {
            // Trimmed and lower-cased, so " Forum " selects the "forum" case; a null type throws
            // here and the caller's catch drops the message.
            switch (recordType.trim().toLowerCase()) {
                case "purchase":
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    i = new Intent(this, SubscriptionActivity.class);
                    break;
                case "taketest":
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    i = new Intent(this, TakeTestActivity.class);
                    break;
                case "communication":
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    i = new Intent(this, ChannelListActivity.class);
                    break;
                case "dailyquiz":
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    i = new Intent(this, CoinActivity.class);
                    break;
                case "subject":
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    i = new Intent(this, SubjectFeaturedListActivity.class)
                            .putExtra("id", recordId);
                    break;
                case "forumhome":
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    i = new Intent(this, DiscussionActivity.class);
                    break;
                // The only case with two screens below the target: Home, then the notification
                // list, then the thread for recordId opened at position 0.
                case "forum":
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    stackBuilder.addNextIntent(new Intent(this, NotificationActivity.class));
                    i = new Intent(this, DiscussionDetailActivity.class)
                            .putExtra("forumid", recordId)
                            .putExtra("position", 0);
                    break;
                // Home is the target itself, so nothing is pushed below it.
                case "home":
                    i = new Intent(this, HomeActivity.class);
                    break;
                case "leaderboard":
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    i = new Intent(this, LeaderBoardActivity.class);
                    break;
                case "onlinequiz":
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    i = new Intent(this, OnlineQuizProfileActivity.class);
                    break;
                // Unrecognised types fall back to the notification list above Home.
                default:
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    i = new Intent(this, NotificationActivity.class);
                    break;
            }
        }
        // The target is added last so it ends up on top of the stack.
        stackBuilder.addNextIntent(i);

        // Request code 0 with FLAG_UPDATE_CURRENT means a later message updates the extras of an
        // existing matching PendingIntent instead of leaving the old ones in place.
        return stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    private void handleMessageData(Map<String, String> data) {
        try {
            // The user whose id equals excludeuserid gets no notification for this message.
            if (!NetworkUtils.safeString(data.get("excludeuserid")).equals(new AppDatabase().getUser().getId())) {
                // Must run before createNotification, which registers the channel through this
                // manager.
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Saved so SplashActivity sees the required version on its next start even if this
                // notification is never tapped.
                PrefsHelper.save(getApplicationContext(), "minversion", Integer.parseInt(data.get("minversion")));
                Notification notification = createNotification(data.get("title"),
                        data.get("body"), data.get("type"),
                        createPendingIntent(data.get("type"), data.get("recordid"), Integer.parseInt(data.get("minversion"))));
                // The fixed id 17 makes each new message replace the notification already shown
                // instead of stacking beside it.
                notificationManager.notify(17, notification);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Only the data payload is acted on.
        if (remoteMessage.getData().size() > 0) {
            handleMessageData(remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
        }
    }

    @Override
    public void onNewToken(String token) {
        // Kept in preferences under "fcmToken"; nothing in this class sends it anywhere.
        PrefsHelper.save(getApplicationContext(), "fcmToken", token);
    }


}
