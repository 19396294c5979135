package com.lanvora.headlines.v2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

/**
 * Callback for when Google Mobile Ads finishes starting. It holds a reference to the app instance.
 */
public final class GoogleAdsInitListener implements OnInitializationCompleteListener {
    public final MainApp app;

    public GoogleAdsInitListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Timber.Forest.d("Google Mobile Ads Initialisation Status " + initializationStatus, new Object[0]);
        // Starts the follow-up work on the app's coroutine scope rather than on the SDK callback
        // thread, with the default context and start mode.
        BuildersKt.launch(app.getApplicationScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, app.getAfterGoogleAdsInit());
    }
}
