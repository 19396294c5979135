package com.torreren.minus1.utility;

/**
 * Whether playback was started by the user or by auto-play.
 */
public enum PlayTrigger {
    UserTriggered,
    AutoPlay
}
