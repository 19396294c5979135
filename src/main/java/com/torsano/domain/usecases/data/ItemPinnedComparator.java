/*
 * Casts both arguments to SortableEntry and puts pinned items first, because b's flag is compared
 * first and false orders below true.
 */
package com.torsano.domain.usecases.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemPinnedComparator<T> implements Comparator<T>
{
    public ItemPinnedComparator()
    {
    }

    @Override
    public final int compare(T a, T b)
    {
        return ComparisonsKt.compareValues(
                ((SortableEntry)b).item.isPinned(),
                ((SortableEntry)a).item.isPinned()
        );
    }
}
