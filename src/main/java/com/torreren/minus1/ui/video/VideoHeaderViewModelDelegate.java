/*
 * Callbacks a header raises, on the main thread, after a watchlist write succeeds.
 */
package com.torreren.minus1.ui.video;

import com.torreren.minus1.data.database.WatchListItem;
import com.torreren.minus1.ui.base.BaseViewModelDelegate;

public interface VideoHeaderViewModelDelegate extends BaseViewModelDelegate {
    void onWatchlistItemAdded(WatchListItem item);
    void onWatchlistItemRemoved(WatchListItem item);
}
