package com.torsano.domain.clips;

import com.torsano.domain.clips.entities.Clip;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * <p>{@link Comparator} that compares {@link Clip} by <code>priority</code>, highest first.</p>
 */
public final class ClipPriorityReverseOrderComparator implements Comparator {
    @Override
    public final int compare(Object clip, Object clip2) {
        // The arguments are swapped, so a higher priority sorts first and a null priority sorts
        // last. The ordering is the same as ClipPriorityReverseComparator.
        return ComparisonsKt.compareValues(((Clip) clip2).priority, ((Clip) clip).priority);
    }
}
