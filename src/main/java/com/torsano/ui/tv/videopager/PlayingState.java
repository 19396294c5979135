package com.torsano.ui.tv.videopager;

public final class PlayingState implements VideoPagerUiState {
    /**
     * Stateless singleton for the pager's playing UI state; equality is by identity, so use
     * INSTANCE.
     */
    public static final PlayingState INSTANCE = new PlayingState();
}
