package com.torsano.ui.tv.videopager;

/**
 * Stateless singleton for the error UI state.
 */
public final class ErrorState2 implements VideoPagerUiState {
    public static final ErrorState2 INSTANCE = new ErrorState2();
}
