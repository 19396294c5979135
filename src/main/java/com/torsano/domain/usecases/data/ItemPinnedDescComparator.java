/*
 * Casts both arguments to SortableEntry and puts pinned items before unpinned ones, because b's
 * flag is passed first.
 */
package com.torsano.domain.usecases.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemPinnedDescComparator<T> implements Comparator<T>
{
    public ItemPinnedDescComparator()
    {
    }

    @Override
    public final int compare(T a, T b)
    {
        return ComparisonsKt.compareValues(((SortableEntry)b).item.isPinned(), ((SortableEntry)a).item.isPinned());
    }
}
