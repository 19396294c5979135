/*
 * Casts both arguments to SortableEntry and orders them ascending by the item's id, with a null id
 * sorting first.
 */
package com.torsano.domain.usecases.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemIdComparator<T> implements Comparator<T>
{
    public ItemIdComparator()
    {
    }

    @Override
    public final int compare(T a, T b)
    {
        return ComparisonsKt.compareValues(
                ((SortableEntry)a).item.getId(),
                ((SortableEntry)b).item.getId()
        );
    }
}
