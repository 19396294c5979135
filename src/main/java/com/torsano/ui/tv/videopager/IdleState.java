package com.torsano.ui.tv.videopager;

/**
 * Stateless singleton for the pager's idle UI state; it has no equals override, so use INSTANCE.
 */
public final class IdleState implements VideoPagerUiState {
    public static final IdleState INSTANCE = new IdleState();
}
