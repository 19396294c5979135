/*
 * Turns incoming Firebase data messages into system notifications and keeps the device subscribed
 * to the "all" topic. A message needs a non-empty title and body. An optional dynamic_link value
 * is resolved asynchronously, and a link whose path starts with video leads to an asset fetch
 * whose result opens the video screen. Other outcomes, including resolution or fetch errors, open
 * the home destination of the navigation graph. Each posted notification is reported to analytics,
 * and a new token triggers a topic subscription that a flag on AppComponent skips once it has
 * succeeded.
 */
package com.torreren.minus1.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.navigation.NavDeepLinkBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.ui.remote.MinusOneModule;
import com.torreren.minus1.utility.AnalyticsEvent;

import java.util.List;
import java.util.Map;

import logging.Logger;

import core.AppComponent;
import u2.AssetRepository;
import util.ArrayUtils;

public class MinusOneFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Holds the asset-fetch subscriptions started by fetchAndNotifyAsset; the same container is
     * also handed to the repository call.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Tap target that opens homeFragment inside main_nav_graph, used for every notification that
     * does not open a video.
     */
    private PendingIntent createHomeIntent() {
        return new NavDeepLinkBuilder(this).setGraph(R.navigation.main_nav_graph).setDestination(R.id.homeFragment).createPendingIntent();
    }

    /**
     * Only a successful task sets the flag, so a failed subscription is attempted again on the
     * next call to subscribeToAllTopic.
     */
    private static void onTopicSubscribed(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            AppComponent.getInstance().markSubscribedToAllTopic();
        }
    }

    /**
     * The asset lookup failed, but the message is still shown; tapping it opens the home screen
     * instead of the video.
     */
    private void onAssetError(final String title, final String body, final String channelId, final Throwable t) {
        Logger.error(t);

        showNotification(title, body, channelId, createHomeIntent());
    }

    /**
     * Only VIDEO assets produce a notification; for any other asset type nothing is posted and no
     * analytics event is sent.
     */
    private void notifyVideoAsset(final String title, final String body, final String channelId, final Asset asset) {
        if (asset.getAssetType() == Asset.AssetType.VIDEO) {
            PendingIntent intent = MinusOneModule.getVideoAssetActivityIntent(this, asset, null, null);

            showNotification(title, body, channelId, intent);
        }
    }

    /**
     * Loads the asset by id and switches to the main thread before posting; success goes to
     * notifyVideoAsset and any error goes to onAssetError.
     */
    private void fetchAndNotifyAsset(final String title, final String body, final String channelId, final String assetId) {
        AssetRepository assetRepository = AssetRepository.getInstance();
        disposables.add(assetRepository.getAsset(assetId, disposables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(asset -> {
                    notifyVideoAsset(title, body, channelId, asset);
                }, throwable -> onAssetError(title, body, channelId, throwable)));
    }

    private void reportPushEvent(final String title, final String channelId) {
        // The argument list is the fixed push tag followed by the title and the channel id.
        AnalyticsService.getInstance().track(AnalyticsEvent.AppReport, null, ArrayUtils.asList(new String[]{"tacoma_push_notification", title, channelId}));
    }

    /**
     * Posts an auto-cancelling notification on the given channel, with the body as collapsed text
     * and expanded through BigTextStyle; tapping fires pendingIntent.
     */
    private void showNotification(final String title, final String body, final String channelId, final PendingIntent pendingIntent) {
        final NotificationManager notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(getColor(R.color.colorPrimary))
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // A constant id means each new push replaces the notification this service posted before,
        // so only the latest one stays visible.
        notificationManager.notify(0 /* ID of notification */, builder.build());

        reportPushEvent(title, channelId);
    }

    /**
     * Chooses the tap target from the resolved link, e.g. path /video/123 has two segments with
     * type video, so asset 123 is fetched; null link data, fewer than two segments or any other
     * type falls back to home.
     */
    private void onDynamicLinkResolved(String title, String body, final String channelId, @Nullable PendingDynamicLinkData pendingDynamicLinkData) {
        PendingIntent pendingIntent;
        if (pendingDynamicLinkData == null) {
            pendingIntent = createHomeIntent();

            showNotification(title, body, channelId, pendingIntent);

            return;
        }

        List<String> pathSegments = pendingDynamicLinkData.getLink().getPathSegments();

        if (pathSegments.size() < 2) {
            pendingIntent = createHomeIntent();

            showNotification(title, body, channelId, pendingIntent);

            return;
        }

        String type = pathSegments.get(0);

        pendingIntent = createHomeIntent();
        if ("video".equals(type)) {
            String assetId = pathSegments.get(1);

            fetchAndNotifyAsset(title, body, channelId, assetId);
            return;
        }

        showNotification(title, body, channelId, pendingIntent);
    }

    /**
     * The error is logged and the message still goes out with the home intent, so a link that
     * cannot be resolved never suppresses the notification.
     */
    private void onDynamicLinkFailed(String title, String body, final String channelId, Exception e) {
        Logger.error(e);

        PendingIntent pendingIntent = createHomeIntent();

        showNotification(title, body, channelId, pendingIntent);
    }

    /**
     * Resolution is asynchronous; the notification is posted later from whichever listener runs,
     * not before this method returns.
     */
    private void resolveDynamicLink(String title, String body, final String channelId, String url) {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(Uri.parse(url))
                .addOnSuccessListener(pendingDynamicLinkData -> onDynamicLinkResolved(title, body, channelId, pendingDynamicLinkData))
                .addOnFailureListener(e -> onDynamicLinkFailed(title, body, channelId, e));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Messages without a data payload are ignored and show nothing from this service.
        if ((data == null) || (data.isEmpty())) {
            return;
        }

        String title = data.get("title");
        String body = data.get("body");

        // A message missing either title or body is dropped without a notification.
        if ((TextUtils.isEmpty(title)) || (TextUtils.isEmpty(body))) {
            return;
        }

        final String channelId = getString(R.string.default_notification_channel_id);

        String dynamicLinkUrl = data.get("dynamic_link");

        // With a dynamic link, posting is deferred until the link resolves; without one, the
        // notification is shown at once with the home intent.
        if (!TextUtils.isEmpty(dynamicLinkUrl)) {
            resolveDynamicLink(title, body, channelId, dynamicLinkUrl);
            return;
        }

        PendingIntent pendingIntent = createHomeIntent();

        showNotification(title, body, channelId, pendingIntent);
    }

    /**
     * Returns immediately once an earlier subscription has succeeded; otherwise it subscribes and
     * lets onTopicSubscribed record success.
     */
    public static void subscribeToAllTopic() {
        if (AppComponent.getInstance().isSubscribedToAllTopic()) {
            return;
        }

        FirebaseMessaging.getInstance()
                .subscribeToTopic("all")
                .addOnCompleteListener(task -> onTopicSubscribed(task));
    }

    @Override
    public void onNewToken(String token) {
        subscribeToAllTopic();
    }
}
