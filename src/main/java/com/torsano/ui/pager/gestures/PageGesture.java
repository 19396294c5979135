/*
 * Abstract GestureEvent subtype extended by the drag events PageDragEnd and PageDragVertical.
 */
package com.torsano.ui.pager.gestures;

public abstract class PageGesture extends GestureEvent {
}
