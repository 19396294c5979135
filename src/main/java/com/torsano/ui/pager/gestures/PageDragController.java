/*
 * Tracks drag state for a host view and publishes drag events on a shared flow. The constructor
 * reads the display density to derive a pixels-per-centimetre scale. It builds a listener bound to
 * this controller and hands that listener to a gesture detector. setDragging updates the drag flag
 * and, on each change, tells the host view's parent whether it may intercept touches, emitting a
 * drag-end event when a drag stops.
 */
package com.torsano.ui.pager.gestures;

import android.content.Context;
import android.view.View;

import com.torsano.data.platform.PlatformInfo;
import com.torsano.ui.common.PageGestureDetector;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

public final class PageDragController {

    @NotNull
    public static final GestureControllerCompanion Companion = new GestureControllerCompanion();

    public final Context context;
    public final MutableSharedFlow dragEvents;
    public final double pixelsPerCm;

    public final View hostView;
    public boolean isDragging;
    public boolean isEnabled;
    public boolean isLocked;

    public final PageDragListener listener;

    public final PageGestureDetector gestureDetector;
    public final PlatformInfo platformInfo;

    public PageDragController(View hostView, PlatformInfo platformInfo) {
        this.hostView = hostView;
        this.platformInfo = platformInfo;
        Context context = hostView.getContext();
        this.context = context;
        // screen dots per inch divided by centimetres per inch
        this.pixelsPerCm = ((double) (context.getResources().getDisplayMetrics().density * 160)) / 2.54d;
        // No replay, one buffered slot and DROP_OLDEST, so tryEmit never fails and an event not
        // yet collected is replaced by the newest one.
        this.dragEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        PageDragListener pageDragListener = new PageDragListener(this);
        this.listener = pageDragListener;
        this.gestureDetector = new PageGestureDetector(context, pageDragListener);
    }

    public final void setDragging(boolean dragging) {
        // keep the parent from stealing touch events while a drag is in progress
        if (!this.isDragging && dragging) {
            this.hostView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (this.isDragging && !dragging) {
            this.dragEvents.tryEmit(PageDragEnd.INSTANCE);
            this.hostView.getParent().requestDisallowInterceptTouchEvent(false);
        }
        this.isDragging = dragging;
    }
}
