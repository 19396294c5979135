/*
 * Orders Clip objects by ascending sortOrder. For sortOrder values 2 and 5 it returns a negative
 * result, so the first clip sorts first. Arguments that are not Clip objects throw a
 * ClassCastException.
 */
package com.torsano.domain.clips;

import com.torsano.domain.clips.entities.Clip;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * <p>{@link Comparator} that compares {@link Clip} by <code>sortOrder</code>.</p>
 */
public final class ClipSortOrderComparator implements Comparator {

    @Override
    public final int compare(Object clip, Object clip2) {
        return ComparisonsKt.compareValues(((Clip) clip).sortOrder, ((Clip) clip2).sortOrder);
    }
}
