/*
 * Comparator over SlidingPercentile samples: mode 0 orders them by index, and any other mode
 * orders them by value.
 */
package com.google.android.exoplayer2.upstream;

import java.util.Comparator;

public final class e implements Comparator {
    public final int a;

    public e(int i) {
        this.a = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ((SlidingPercentile.Sample) obj).index - ((SlidingPercentile.Sample) obj2).index;
            default:
                // Float.compare gives a total order, including over NaN and signed zeros.
                return Float.compare(((SlidingPercentile.Sample) obj).value, ((SlidingPercentile.Sample) obj2).value);
        }
    }
}
