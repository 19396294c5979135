package com.torreren.minus1.utility;

/**
 * On-demand video or a channel's pseudo-live stream.
 */
public enum PlayType {
    VOD,
    LiveLite
}
