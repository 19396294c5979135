/*
 * Player callbacks to its owner: a reloaded asset, a loaded asset with start seconds, and closing.
 */
package com.torreren.minus1.ui.video;

import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.ui.base.BaseViewModelDelegate;

public interface VideoPlayerViewModelDelegate extends BaseViewModelDelegate {
    void onVideoAssetReload(VideoAsset asset);
    void onVideoAssetLoaded(VideoAsset asset, long startPositionSeconds);
    void onVideoPlayerClose();
}
