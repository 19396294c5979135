package com.torreren.minus1.utility;

/**
 * The states of content playback that the player reports as beacons.
 */
public enum ContentBeaconState {
    PlayRequested,
    PlaySuccess,
    PlayInterval,
    PlayPaused,
    PlayResumed,
    PlayStalled,
    PlayStopped,
    PlayEnded,
    PlayError,
    SeekStarted,
    SeekEnded
}
