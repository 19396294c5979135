/*
 * Declares waiting for a given duration, directly or through a TimeoutScheduler.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.Unit;

public interface InitDelay {
    Unit delay(long j);

    Unit delayWith(TimeoutScheduler timeoutScheduler, long j);
}
