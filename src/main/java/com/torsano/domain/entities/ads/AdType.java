/*
 * Ad type built from a string key, with NATIVE as a shared constant.
 */
package com.torsano.domain.entities.ads;

public final class AdType extends AdTypeBase
{
    public static final AdType NATIVE = new AdType("native");

    public AdType(final String key) {
        super(key);
    }
}
