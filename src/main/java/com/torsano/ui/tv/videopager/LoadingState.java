package com.torsano.ui.tv.videopager;

/**
 * Stateless singleton for the pager's loading UI state; equality is by identity, so use INSTANCE.
 */
public final class LoadingState implements VideoPagerUiState {
    public static final LoadingState INSTANCE = new LoadingState();
}
