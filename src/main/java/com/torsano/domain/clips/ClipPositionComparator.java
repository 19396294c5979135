/*
 * Orders Clip objects by ascending position. For positions 3 and 1 it returns a positive result,
 * so the clip at 1 sorts first. Arguments that are not Clip objects throw a ClassCastException.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.entities.Clip;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * <p>{@link Comparator} that compares {@link Clip} by <code>position</code>.</p>
 */
public final class ClipPositionComparator implements Comparator {

    @Override
    public final int compare(Object clip, Object clip2) {
        return ComparisonsKt.compareValues(((Clip) clip).position, ((Clip) clip2).position);
    }
}
