/*
 * Holds the pager's autoPlay flag, a MutableState built from PlayingState.INSTANCE, and an actions
 * reference that stays null until assigned.
 */
package com.torsano.ui.tv.videopager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class VideoPagerState {

    public final boolean autoPlay;
    public final MutableState uiState = SnapshotStateKt.g(PlayingState.INSTANCE);
    public VideoPagerActions actions;

    public VideoPagerState(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
