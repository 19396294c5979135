/*
 * Casts both arguments to Story and puts pinned stories before unpinned ones, because b's flag is
 * compared first and false orders below true.
 */
package com.torsano.domain.usecases.data;

import com.torsano.domain.entities.stories.Story;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StoryPinnedComparator<T> implements Comparator<T>
{
    public StoryPinnedComparator()
    {
    }

    @Override
    public final int compare(T a, T b)
    {
        return ComparisonsKt.compareValues(
                ((Story)b).isPinned(),
                ((Story)a).isPinned()
        );
    }
}
