/*
 * Application entry point that sets up process-wide state in onCreate. It stores itself as a
 * static instance, installs an RxJava handler for errors no subscriber can receive, creates the
 * config and channel id mapper singletons, and sends analytics beacons once a device id arrives.
 * The app report beacon goes out at most once a day and reads the advertising id on a background
 * thread. Other members answer device questions such as carrier name, network state and tablet
 * layout, and send experiment beacons when initThirdPartySdks is called.
 */
package com.torreren.minus1.utility;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.apptentive.android.sdk.Apptentive;
import com.apptentive.android.sdk.ApptentiveConfiguration;
import com.apptentive.android.sdk.ApptentiveLog;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.ElixirExperiment;
import com.torreren.minus1.data.model.NavigationExperiment;
import com.torreren.minus1.data.model.PromotedContent;
import com.torreren.minus1.notifications.MinusOneFirebaseMessagingService;
import com.torreren.minus1.service.AnalyticsService;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;
import java.util.Date;

import core.AppComponent;
import core.AppConfig;
import core.AppShutdown;
import core.ChannelIdMapper;

import helpers.BackgroundRunner;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import timber.log.Timber;
import util.ArrayUtils;

public class MinusOneApplication extends Application {



    /**
     * Set at the start of onCreate and null before that.
     */
    protected static MinusOneApplication instance;


    /**
     * Notification channels exist only from API 26 (O), so older versions skip creation, and an
     * existing channel with the same id is left alone.
     */
    private void createNotificationChannel() {
        // Create channel to show notifications.
        String channelId  = getString(R.string.default_notification_channel_id);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null)
            return;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {

            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Before onCreate has set the instance, the exception is thrown and caught right here, so a
     * stack trace is printed and null is still returned; callers must cope with null.
     */
    public static MinusOneApplication getInstance() {
        try {
            if (instance == null) {
                throw (new IllegalStateException("Application Context Not Created!"));
            }
        }
        catch (RuntimeException e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Always true, so isSupportedCarrierUser always takes its first branch.
     */
    public static boolean isAppEnabled() {
        return true;
    }

    public static boolean isDebugBuild() {
        // The lower-cased literal is "carrierrelease", so this returns false and isReleaseBuild
        // returns true.
        return "carrierRelease".toLowerCase().contains("debug");
    }

    public static boolean isReleaseBuild() {
        return "carrierRelease".toLowerCase().contains("release");
    }

    public static void handleKillSwitch() {
        Timber.d("Application kill switch has been turned on.");
        AppComponent.getInstance().disable();
        AppShutdown.shutdown();
    }

    /**
     * Runs on each fetchDeviceId emission. The start beacon goes out every time, and the report
     * beacon only when its daily interval has passed.
     */
    private void onDeviceIdRetrieved(String deviceId) {
        Timber.d("Retrieved device id, sending beacons");
        sendAppStartBeacon();
        maybeSendAppReportBeacon();
    }

    // runs on a background thread, the advertising id must not be requested on the main thread
    private void sendAppReportBeacon() {
        AdvertisingIdClient.Info adInfo = null;

        Timber.d("On AppReport background thread");

        // If the advertising id cannot be read, the method logs and returns before marking the
        // report as sent, so the next check tries again.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
        }
        catch (Exception e) {
            Timber.e(e);
            return;
        }

        // Marking happens before tracking, so the daily interval restarts even if tracking fails.
        AppComponent.getInstance().markAppReportSent();

        Timber.d(":Beacon: Sending AppReport beacon");

        String channelId = "channelId=0";
        String xumoppid = "xumoppid=" + adInfo.getId();
        String[] extraData = new String[] {
                channelId,
                xumoppid
        };

        AnalyticsService.getInstance().track(
                AnalyticsEvent.AppReport,
                null,
                ArrayUtils.asList(extraData));
    }

    private void maybeSendAppReportBeacon() {
        long secondsSinceLastSent = AppComponent.getInstance().getSecondsSinceLastAppReport();
        // 86400 seconds is 24 hours; exactly 24 hours does not yet trigger a send.
        if (secondsSinceLastSent > 86400) {
            Timber.d("Need to send AppReportBeacon");
            // BackgroundRunner keeps the advertising id lookup off the calling thread.
            BackgroundRunner.run(()-> {
                sendAppReportBeacon();
            });
        }
    }

    private void sendAppStartBeacon() {
        Timber.d(":Beacon: Sending AppStart impression beacon");
        AnalyticsService.getInstance().track(
                AnalyticsEvent.AppStart,
                null,
                null);
    }

    private void clearStalePromotedContent() {
        PromotedContent promotedContent = AppComponent.getInstance().getPromotedContent();
        // Saves back only when the cleanup reports that something was removed.
        if (promotedContent.clearStalePromotedContent()) {
            AppComponent.getInstance().savePromotedContent(promotedContent);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public String getCarrierName() {
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();
        // From API 28, an empty network operator name falls back to the SIM operator name; older
        // versions return the network name even when it is empty.
        if (Build.VERSION.SDK_INT >= 28) {
            String simCarrierName = manager.getSimOperatorName();
            if (TextUtils.isEmpty(carrierName)) {
                carrierName = simCarrierName;
            }
        }
        return carrierName;
    }

    public void handleUndeliverableException(Throwable e) {
        // unwrap undeliverable exceptions and act on the underlying exception
        if (e instanceof UndeliverableException) {
            // Only one level is unwrapped, and the checks below test that cause.
            e = e.getCause();
        }
        // Timeouts, refused connections, unknown hosts and certificate path failures are dropped
        // silently. Null pointer, illegal argument and illegal state errors go to the current
        // thread's uncaught handler, and anything else is only logged as a warning.
        if (e instanceof SocketTimeoutException){
            // ignored
        } else if (e instanceof java.net.ConnectException) {
            // ignored
        } else if (e instanceof UnknownHostException) {
            // ignored
        } else if (e instanceof CertPathValidatorException) {
            // ignored
        } else if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
            // hand it to the thread's uncaught exception handler
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        } else if ((e instanceof IllegalStateException)) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(
                    Thread.currentThread(), e);
        }
        else {
            Timber.w(e, "Undeliverable exception received, not sure what to do");
        }
    }

    public boolean isSupportedCarrierUser()
    {
        String carrier = getCarrierName();
        Timber.d(carrier);
        // Compares the exact carrier name, case included, against fixed names; because
        // isAppEnabled returns true, only the first branch's two names are checked.
        if (MinusOneApplication.isAppEnabled()) {
            return "Northwind Wireless".equals(carrier) || "Contoso Cellular".equals(carrier);
        } else {
            return "Fabrikam Telecom".equals(carrier);
        }
    }

    public boolean isNetworkConnected() {
        // Stays false unless an active network reports connected; a null connectivity manager
        // raises the caught NullPointerException and also yields false.
        boolean res = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isConnected()) {
                res = true;
            }
        }
        catch (NullPointerException e)
        {
            // no-op - no connection is stated default
        }
        return res;
    }

    @SuppressWarnings("unused")
    public boolean isTablet() { return getResources().getBoolean(R.bool.is_tablet); }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getInstance works for code run later in this method.
        instance = this;

        // Because isReleaseBuild returns true, the debug log tree is not planted here.
        if (!isReleaseBuild()) {
            Timber.plant(new Timber.DebugTree());
        }

        AppComponent.launchDate = new Date();
        MobileAds.initialize(this);

        // Installed before the device id subscription and the rest of startup, so their
        // undeliverable errors reach handleUndeliverableException.
        RxJavaPlugins.setErrorHandler(this::handleUndeliverableException);

        // ensure we get the singletons created
        AppConfig.getInstance();
        ChannelIdMapper.getInstance();

        // send the start beacons once the device id is known
        AppComponent.getInstance().fetchDeviceId().subscribe(this::onDeviceIdRetrieved, Timber::e);

        clearStalePromotedContent();

        createNotificationChannel();
        MinusOneFirebaseMessagingService.subscribeToAllTopic();
    }

    /**
     * Not called from onCreate. Each SDK step runs only when its feature flag is on, while the
     * navigation experiment beacon is always attempted.
     */
    public void initThirdPartySdks() {
        if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.APPTENTIVE_SUPPORT)) {
            ApptentiveConfiguration configuration;
            // Debug builds get the debug key pair and verbose logging; because isDebugBuild
            // returns false, the release pair is used.
            if (MinusOneApplication.isDebugBuild()) {
                configuration = new ApptentiveConfiguration(getString(R.string.apptentive_app_key_debug), getString(R.string.apptentive_app_signature_debug));
                configuration.setLogLevel(ApptentiveLog.Level.VERBOSE);
            } else {
                configuration = new ApptentiveConfiguration(getString(R.string.apptentive_app_key), getString(R.string.apptentive_app_signature));
            }
            Apptentive.register(this, configuration);
            Apptentive.engage(this, "session_start");
        }

        if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ELIXIR_RECOMMENDATIONS)) {
            sendElixirExperimentBeacon();
        }
        sendNavigationExperimentBeacon();
    }

    public void sendElixirExperimentBeacon()
    {
        // Sends the bucket name and session as AppReport extra data without checking the session
        // for null.
        final String[] extraData = new String[] {
                "group=" + ElixirExperiment.getBucket().getBucketName(),
                "groupSession=" + ElixirExperiment.getSession() };

        AnalyticsService.getInstance().track(
                AnalyticsEvent.AppReport, null, ArrayUtils.asList(extraData));
    }

    public void sendNavigationExperimentBeacon() {
        String session = NavigationExperiment.getSession();
        if (session == null) {
            // no session, nothing to report
            return;
        }
        final String[] extraData = new String[] {
                "group=" + NavigationExperiment.getBucket().getBucketName(),
                "groupSession=" + session
        };

        AnalyticsService.getInstance().track(
                AnalyticsEvent.AppReport, null, ArrayUtils.asList(extraData)
        );
    }
}
