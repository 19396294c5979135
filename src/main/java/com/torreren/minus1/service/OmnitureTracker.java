package com.torreren.minus1.service;

/**
 * The Omniture (site-analytics) state of video playback: the channel being watched, reported by
 * the player with each beacon.
 */
public class OmnitureTracker {

    private static OmnitureTracker sInstance;

    private String mChannelId;
    private long mChannelStartMs;

    public static synchronized OmnitureTracker getInstance() {
        if (sInstance == null) {
            sInstance = new OmnitureTracker();
        }
        return sInstance;
    }

    public synchronized void onChannelChanged(String channelId) {
        mChannelId = channelId;
        mChannelStartMs = System.currentTimeMillis();
    }

    /** The channel watched and the seconds since it was tuned. */
    public synchronized String getBeacon() {
        long seconds = mChannelStartMs == 0 ? 0 : (System.currentTimeMillis() - mChannelStartMs) / 1000;
        return "channelId=" + mChannelId + "&secondsOnChannel=" + seconds;
    }
}
