package com.torreren.minus1.utility;

/**
 * The kind of playback failure a beacon reports.
 */
public enum MediaError {
    MediaNoError,
    MediaAborted,
    MediaNetworkError,
    MediaDecodeError
}
