/*
 * Host callbacks for a loaded asset with its start position and playback id, and for watchlist
 * items added or removed.
 */
package com.torreren.minus1.ui.video;

import com.torreren.minus1.data.database.WatchListItem;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.ui.base.BaseViewModelDelegate;

public interface VideoContentViewModelDelegate extends BaseViewModelDelegate {
    void onVideoAssetLoaded(VideoAsset asset, long startPositionSeconds, Integer nrPlaybackId);
    void onWatchlistItemAdded(WatchListItem item);
    void onWatchlistItemRemoved(WatchListItem item);
}
