// Stand-in for play-services-ads' OnInitializationCompleteListener (play-services-ads-api is served by no registry here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
