/*
 * Singleton gesture event that carries no data and is emitted when a drag stops.
 */
package com.torsano.ui.pager.gestures;

public final class PageDragEnd extends PageGesture {

    public static final PageDragEnd INSTANCE = new PageDragEnd();
}
