package com.torreren.minus1.utility;

/**
 * The ad playback events that the player reports as beacons.
 */
public enum AdBeaconEvent {
    AdRequested,
    AdStarted,
    AdPercentile,
    AdPaused,
    AdResumed,
    AdSkipped,
    AdCompleted,
    AdError
}
