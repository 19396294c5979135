/*
 * Casts both arguments to Story and orders them ascending by sort order through compareValues, so
 * a null sort order comes before any other value.
 */
package com.torsano.domain.usecases.data;

import com.torsano.domain.entities.stories.Story;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StorySortOrderComparator<T> implements Comparator<T>
{
    public StorySortOrderComparator()
    {
    }

    @Override
    public final int compare(T a, T b)
    {
        return ComparisonsKt.compareValues(
                ((Story)a).getSortOrder(),
                ((Story)b).getSortOrder()
        );
    }
}
