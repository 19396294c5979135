/*
 * Holds one CacheDefaultsImpl, created once when this class is initialized.
 */
package com.torsano.cliprefactoring.data.cache;

public abstract class CacheDefaults {

    public static final CacheDefaultsImpl INSTANCE = new CacheDefaultsImpl();
}
