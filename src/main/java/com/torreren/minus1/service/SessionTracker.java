package com.torreren.minus1.service;

/**
 * The older screens' resume hook: each screen that comes to the front counts as the session's next
 * page view, which the beacon-debug snackbar shows.
 */
public class SessionTracker {

    private static SessionTracker sInstance;

    private int mPageViews;

    public static synchronized SessionTracker getInstance() {
        if (sInstance == null) {
            sInstance = new SessionTracker();
        }
        return sInstance;
    }

    /** A screen was resumed. */
    public synchronized void refresh() {
        mPageViews++;
    }

    public synchronized String getCurrentPageView() {
        return "#" + mPageViews;
    }
}
