/*
 * Callbacks from OnNowViewModel to its host for load failures, channel playback, automatic
 * scrolling and selection.
 */
package com.torreren.minus1.ui.onnow;

public interface OnNowViewModelDelegate {
    void onChannelListLoadError();
    void onChannelPlay(String channelId, Integer channelNumber);
    void onLiveVideoAutomaticallyLoaded(int position);
    void onSelectNumberGroup(int group, int position);
    void onSelectTab(int tab);
}
