/*
 * Holds one shared SortComparatorsFactory, created when the class loads.
 */
package com.torsano.domain.usecases.data;

public abstract class SortComparatorsHolder {
    public static final SortComparatorsFactory sortComparatorsFactory = new SortComparatorsFactory();
}
