/*
 * AnalyticsService sends each constant's name as the event name, so renaming a constant changes
 * the beacon.
 */
package com.torreren.minus1.utility;

/**
 * The app's analytics events (beacons).
 */
public enum AnalyticsEvent {
    AppReport,
    AppStart,
    AssetsViewed,
    GenreClicked,
    ItemClicked,
    LiveChannelClicked,
    LiveChannelsViewed,
    MenuClicked,
    PageView,
    PageViewClosed,
    QuickChannelClicked
}
