/*
 * Gesture event carrying one vertical drag distance, with equality, hashing and text form all
 * based on that value.
 */
package com.torsano.ui.pager.gestures;

import unnamed.ComposeLayoutHelper;

public final class PageDragVertical extends PageGesture {
    public final float distance;

    public PageDragVertical(float distance) {
        this.distance = distance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to itself and 0.0f and -0.0f as different, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return (obj instanceof PageDragVertical) && Float.compare(this.distance, ((PageDragVertical) obj).distance) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.distance);
    }

    @Override
    public final String toString() {
        return ComposeLayoutHelper.appendFloatAndClose(new StringBuilder("PageDragVertical(distance="), this.distance, ')');
    }
}
