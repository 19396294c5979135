/*
 * Casts both arguments to Clip and orders them by rankingKey descending, because b's key is passed
 * first, so any null key sorts last.
 */
package com.torsano.domain.usecases.data;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ClipRankingKeyDescComparator<T> implements Comparator<T>
{
    public ClipRankingKeyDescComparator()
    {
    }

    @Override
    public final int compare(T a, T b)
    {
        return ComparisonsKt.compareValues(
                ((com.torsano.domain.clips.entities.Clip)b).rankingKey,
                ((com.torsano.domain.clips.entities.Clip)a).rankingKey
        );
    }
}
