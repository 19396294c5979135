/*
 * Entry point that Hilt_MinusOneActivity casts its component to, so that the component can fill a
 * MinusOneActivity's members.
 */
package com.lanvora.headlines.v2.features.minusone;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface MinusOneActivity_GeneratedInjector {
    void inject(MinusOneActivity minusOneActivity);
}
