/*
 * Casts both arguments to SortableEntry and orders them ascending by the item's sort order, with a
 * null value sorting first.
 */
package com.torsano.domain.usecases.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemSortOrderComparator<T> implements Comparator<T>
{
    public ItemSortOrderComparator()
    {
    }

    @Override
    public final int compare(T a, T b)
    {
        return ComparisonsKt.compareValues(
                ((SortableEntry)a).item.getSortOrder(),
                ((SortableEntry)b).item.getSortOrder()
        );
    }
}
