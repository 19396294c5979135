/*
 * Tap event holding one flag, nearLeftEdge, and comparing, hashing and printing by that flag
 * alone. It extends GestureEvent directly, not PageGesture.
 */
package com.torsano.ui.pager.gestures;

import unnamed.ComposeLayoutHelper;

public final class PageTapped extends GestureEvent {
    public final boolean nearLeftEdge;

    public PageTapped(boolean nearLeftEdge) {
        this.nearLeftEdge = nearLeftEdge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PageTapped) && this.nearLeftEdge == ((PageTapped) obj).nearLeftEdge;
    }

    @Override
    public final int hashCode() {
        // True hashes to 1 and false to 0, so equal events always share a hash.
        return this.nearLeftEdge ? 1 : 0;
    }

    @Override
    public final String toString() {
        return ComposeLayoutHelper.appendBooleanAndClose(new StringBuilder("PageTapped(nearLeftEdge="), this.nearLeftEdge, ')');
    }
}
