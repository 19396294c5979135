package com.torsano.ui.pager.screenevents;

/**
 * Base type for events raised on a pager screen.
 */
public abstract class ScreenEvent {
    /** The close button of the pager's chrome. */
    public static final ScreenEvent CHROME_CLOSE = new ScreenEvent() {
    };
}
