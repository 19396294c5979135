/*
 * Keeps a LifecycleOwner and a PlatformInfo given at construction, plus a shared static companion
 * instance. The job field is mutable and starts as null.
 */
package com.torsano.device.init;

import androidx.lifecycle.LifecycleOwner;

import com.torsano.data.platform.PlatformInfo;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public final class DeviceInitializer {

    @NotNull
    public static final DeviceInitializerCompanion Companion = new DeviceInitializerCompanion();
    public Job job;
    public final LifecycleOwner lifecycleOwner;
    public final PlatformInfo platform;

    public DeviceInitializer(LifecycleOwner lifecycleOwner, PlatformInfo platformInfo) {
        this.lifecycleOwner = lifecycleOwner;
        this.platform = platformInfo;
    }

}
