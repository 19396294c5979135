/*
 * Base for fragments that want hooks for audio becoming noisy, call-state changes, and remote
 * config reloads after a locale change; subclasses override the empty hooks. The receiver and
 * phone-state listener are registered in onCreate and removed in onDestroy through the host
 * activity. Rx subscriptions go into mDisposables, which is disposed at destroy. Each resume
 * checks the locale and then tracks a page-view event, optionally showing it in a Snackbar for
 * beacon debugging.
 */
package com.torreren.minus1.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

import com.google.android.material.snackbar.Snackbar;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.service.SessionTracker;
import com.torreren.minus1.utility.AnalyticsEvent;

import java.util.Locale;

import core.AppComponent;
import core.AppConfig;

import logging.Logger;

public class BaseFragment extends Fragment {
    /**
     * Disposed in onDestroy; subclasses add their subscriptions here so that those subscriptions
     * end with the fragment.
     */
    protected CompositeDisposable mDisposables = new CompositeDisposable();

    // Locale seen on the last resume, shared by all fragments to detect locale changes.
    private static Locale sCurrentLocale;

    private BroadcastReceiver mAudioNoiseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter already limits deliveries to this action; this check also guards against
            // a null action.
            if (action != null && action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                onAudioBecomingNoisy();
            }
        }
    };

    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        public void onCallStateChanged(int state, String incomingNumber) {
            onPhoneStateChange(state);
        }
    };

    /**
     * Empty hooks; override them to react to the matching event.
     */
    protected void onAudioBecomingNoisy() {}

    protected void onPhoneStateChange(int state) {}

    protected void onRemoteConfigReload() {}

    /**
     * The first call in the process only records the locale. If the locale later differs, say
     * en_US was recorded and fr_FR is current now, a subscription to config updates is added.
     * onRemoteConfigReload then runs for each update that reports true.
     */
    private void checkLocaleChange() {
        Locale currentLocale = Locale.getDefault();
        if (sCurrentLocale != null && !sCurrentLocale.equals(currentLocale)) {
            mDisposables.add(AppConfig.getInstance().getConfigUpdates()
                .subscribe(updated -> {
                    if (updated) {
                        onRemoteConfigReload();
                    }
                }, Logger::error));
        }
        // Updated on every resume, so a change is acted on once, by whichever fragment resumes
        // first after it.
        sCurrentLocale = currentLocale;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // A SecurityException from either registration is swallowed, which leaves the fragment
        // without those callbacks.
        try {
            // Register for headset noisy event
            activity.registerReceiver(mAudioNoiseReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));

            // Observe phone state changes
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (SecurityException e) {
            // ignore this
        }
    }

    @Override
    public void onDestroy() {
        // Disposed before the activity lookup so that subscriptions end even when no activity is
        // attached.
        mDisposables.dispose();
        super.onDestroy();

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        try {
            // unregister any system handlers
            activity.unregisterReceiver(mAudioNoiseReceiver);

            // remove phone state callback
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (SecurityException e) {
            // ignore this
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        checkLocaleChange();

        sendBeaconPageViewImpression();
    }

    protected void sendBeaconPageViewImpression() {
        AnalyticsService.getInstance().track(AnalyticsEvent.PageView, null, null);

        // In-app beacon debugging
        if (AppComponent.getInstance().isBeaconDebugEnabled() && getView() != null) {
            SessionTracker analyticsLogger = SessionTracker.getInstance();
            String beacons = analyticsLogger.getCurrentPageView();
            Snackbar.make(getView(), String.format("Beacon | Page View: %s", beacons),
                Snackbar.LENGTH_LONG)
                .show();
        }
    }
}
