/*
 * Receives Firebase Cloud Messaging events and turns each received message into one system
 * notification that opens MainActivity with tab index 3. On a new registration token it saves the
 * token in PreferenceStore and, when a user token is stored, subscribes the new token through
 * NotificationViewModel and saves the subscription id from the reply. The view model comes lazily
 * from Koin, and getKoin points this component at the global Koin container.
 */
package com.beldevex.smartfarm.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.beldevex.smartfarm.data.remote.fcm.FcmServiceContract;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.view.mainpage.MainActivity;
import com.beldevex.smartfarm.view.mainpage.notification.NotificationViewModel;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sfie451.app.R;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements FcmServiceContract, KoinComponent {
    /**
     * Lazy, so Koin resolves the view model only at the first getValue, which happens only in
     * onNewToken when a user token is stored.
     */
    private Lazy<NotificationViewModel> notificationViewModel = org.koin.java.KoinJavaComponent.inject(NotificationViewModel.class);

    /**
     * Returns an empty string when the message has no notification part or no body, so
     * sendNotification always gets non-null text.
     */
    private String getBody(RemoteMessage.Notification notification) {
        if (notification != null && notification.getBody() != null) {
            return notification.getBody();
        }
        return "";
    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class)
                        .putExtra("TAB_INDEX", 3);
        // CLEAR_TOP removes activities above an existing MainActivity in the task instead of
        // stacking a new one over them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with the same intent each time yields the same PendingIntent;
        // FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE stops receivers from changing its
        // extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The app name string is used as the channel id, the channel name and the notification
        // title.
        String channelId = getString(R.string.app_name_farm_ot);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_sfie)
                        .setContentTitle(getString(R.string.app_name_farm_ot))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.app_name_farm_ot),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new message replace the previous notification rather than add
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());
        Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        sendNotification(getBody(remoteMessage.getNotification()));
    }

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token");
        // The new token is saved before the user-token check, so it is kept even when no
        // subscription is made.
        PreferenceStore preferenceStore = new PreferenceStore(this);
        String accessToken = preferenceStore.getUserToken();
        preferenceStore.setFireBaseToken(token);
        if (accessToken.isEmpty()) {
            Log.d("MyFirebaseMsgService", "Can't register fcm because accessToken is nullable or old fcm token equal new fcm token");
        } else {
            // Both callbacks return Unit.INSTANCE because the view model takes Kotlin function
            // types; the success callback stores the id and the error callback only logs.
            notificationViewModel.getValue().updateSubscription(token, "subscribe", response -> {
                try {
                    // requireNonNull turns a reply without data into a NullPointerException,
                    // caught below, so no id is stored in that case.
                    preferenceStore.setFcmTokenId(Objects.requireNonNull(response.getData()).getId());
                    Log.d("MyFirebaseMsgService", "subScribe Success");
                } catch (NullPointerException n) {
                    Log.d("MyFirebaseMsgService", "subScribeFailed" + n.getMessage() + "fcm token id shouldn't null");
                }
                return Unit.INSTANCE;
            }, error -> {
                Log.d("MyFirebaseMsgService", "subScribeFailed " + error.getCause());
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public Koin getKoin() {
        return org.koin.core.context.GlobalContext.get().getKoin();
    }
}
