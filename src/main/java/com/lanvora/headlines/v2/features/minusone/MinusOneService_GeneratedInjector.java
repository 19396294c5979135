/*
 * Entry point that Hilt_MinusOneService casts its component to, so that the component can fill a
 * MinusOneService's members.
 */
package com.lanvora.headlines.v2.features.minusone;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface MinusOneService_GeneratedInjector {
    void inject(MinusOneService minusOneService);
}
