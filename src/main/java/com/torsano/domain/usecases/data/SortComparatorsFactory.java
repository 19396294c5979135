/*
 * Returns a new SortComparators on each get(), but the comparators themselves are static and
 * shared.
 */
package com.torsano.domain.usecases.data;

import dagger.internal.Factory;

public final class SortComparatorsFactory implements Factory {
    @Override
    public Object get() {
        return new SortComparators();
    }
}
