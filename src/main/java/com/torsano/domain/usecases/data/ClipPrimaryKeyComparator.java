/*
 * Casts both arguments to Clip and orders them ascending by primarySortKey through compareValues,
 * which places a null key before any non-null key.
 */
package com.torsano.domain.usecases.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ClipPrimaryKeyComparator<T> implements Comparator<T>
{
    public ClipPrimaryKeyComparator()
    {
    }

    @Override
    public final int compare(T a, T b)
    {
        return ComparisonsKt.compareValues(
                ((com.torsano.domain.clips.entities.Clip)a).primarySortKey,
                ((com.torsano.domain.clips.entities.Clip)b).primarySortKey
        );
    }
}
