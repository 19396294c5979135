/*
 * Casts both arguments to SortableEntry and puts live items first, because b's flag is compared
 * first and false orders below true.
 */
package com.torsano.domain.usecases.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemLiveComparator<T> implements Comparator<T>
{
    public ItemLiveComparator()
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
