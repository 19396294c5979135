package com.torsano.ui.tv.videopager;

/**
 * Marker interface with no members, implemented by the video pager's ended, idle, loading, pause
 * and playing states.
 */
public interface VideoPagerUiState {
}
