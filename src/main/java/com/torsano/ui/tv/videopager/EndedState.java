/*
 * Stateless singleton for the pager's ended UI state; it has no equals override, so use INSTANCE.
 */
package com.torsano.ui.tv.videopager;

public final class EndedState implements VideoPagerUiState {
    public static final EndedState INSTANCE = new EndedState();
}
