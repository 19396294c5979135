/*
 * Casts both arguments to Story and orders them by publishAt descending, newest first, because b's
 * value is passed first, so a null publishAt sorts last.
 */
package com.torsano.domain.usecases.data;

import com.torsano.domain.entities.stories.Story;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StoryPublishAtComparator<T> implements Comparator<T>
{
    public StoryPublishAtComparator()
    {
    }

    @Override
    public final int compare(T a, T b)
    {
        return ComparisonsKt.compareValues(
                ((Story)b).getPublishAt(),
                ((Story)a).getPublishAt()
        );
    }
}
