/*
 * An immutable value holding whether a clip is liked, with equality, hashing and text output all
 * based only on that flag.
 */
package com.torsano.ui.tv.utils;


public final class ClipLikeState {

    public final boolean isLiked;

    public ClipLikeState(boolean isLiked) {
        this.isLiked = isLiked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipLikeState)) {
            return false;
        }
        return this.isLiked == ((ClipLikeState) obj).isLiked;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when liked and 0 when not, so equal instances, which must share isLiked,
        // always hash alike.
        int i = this.isLiked ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return i;
    }

    @Override
    public final String toString() {
        return "ClipLikeState(isLiked=" + this.isLiked + ')';
    }
}
