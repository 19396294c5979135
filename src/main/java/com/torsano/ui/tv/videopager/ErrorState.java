package com.torsano.ui.tv.videopager;

/**
 * Stateless singleton for the error UI state.
 */
public final class ErrorState implements VideoPagerUiState {
    public static final ErrorState INSTANCE = new ErrorState();
}
