/*
 * Entry point through which the injection component fills MainActivity's fields in a single call.
 */
package com.lanvora.headlines.v2.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface MainActivity_GeneratedInjector {
    void inject(MainActivity mainActivity);
}
