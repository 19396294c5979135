package com.torsano.ui.pager.screenevents;

/**
 * Base type for events raised on a pager screen.
 */
public abstract class ScreenEvent {
}
