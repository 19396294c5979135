/*
 * Casts both arguments to Clip and orders them ascending by secondarySortKey through
 * compareValues, which places a null key before any non-null key.
 */
package com.torsano.domain.usecases.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ClipSecondaryKeyComparator<T> implements Comparator<T>
{
    public ClipSecondaryKeyComparator()
    {
    }

    @Override
    public final int compare(T a, T b)
    {
        return ComparisonsKt.compareValues(
                ((com.torsano.domain.clips.entities.Clip)a).secondarySortKey,
                ((com.torsano.domain.clips.entities.Clip)b).secondarySortKey
        );
    }
}
