/*
 * Package-private player callbacks for state changes, play and pause, replay with current and next
 * asset, expand and shrink, close, preparation, caption toggles and cue points.
 */
package com.torreren.minus1.ui.video;

import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.ui.base.BaseViewModelDelegate;

interface XumoExoPlayerDelegate extends BaseViewModelDelegate {

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPlay();

    void onPause();

    void onReplay(VideoAsset existingAsset, VideoAsset nextAsset);

    void onExpand();

    void onShrink();

    void onClose();

    void onPrepared(VideoAsset asset);

    void onClosedCaptionsEnabled();

    void onClosedCaptionsDisabled();

    void onCuePoint();
}
