// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by any registry here):
// an ad service, not rebuilt; every ad request answers "no fill" through the error listeners.
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
    void loadAd(String adUrl);

    void playAd();

    void stopAd();

    void pauseAd();

    void resumeAd();

    void addCallback(VideoAdPlayerCallback callback);

    void removeCallback(VideoAdPlayerCallback callback);

    VideoProgressUpdate getAdProgress();

    int getVolume();

    interface VideoAdPlayerCallback {
        void onPlay();

        void onPause();

        void onResume();

        void onEnded();
    }
}
