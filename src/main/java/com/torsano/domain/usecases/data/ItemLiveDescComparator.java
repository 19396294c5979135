/*
 * Casts both arguments to SortableEntry and puts live items before non-live ones, because b's flag
 * is passed to compareValues first.
 */
package com.torsano.domain.usecases.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemLiveDescComparator<T> implements Comparator<T>
{
    public ItemLiveDescComparator()
    {
    }

    @Override
    public final int compare(T a, T b)
    {
        return ComparisonsKt.compareValues(
                ((SortableEntry)b).item.isLive(),
                ((SortableEntry)a).item.isLive()
        );
    }
}
