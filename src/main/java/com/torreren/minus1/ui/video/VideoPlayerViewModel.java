/*
 * Player controls: pause and full-screen state, loading by id, starting at a position, reading
 * position, releasing.
 */
package com.torreren.minus1.ui.video;

public interface VideoPlayerViewModel {
    boolean isPaused();

    boolean isFullScreen();

    void setFullScreen(boolean isFullScreen);

    void setPlayerPlayWhenReady(boolean playWhenReady);

    void loadVideoById(String videoId, boolean playWhenReady);

    void startVideoPlayback(long playbackPos);

    long getContentPosition();

    void releasePlayer();
}
