/*
 * Holds the one shared AdTrackingInfo with empty strings and false flags.
 */
package com.moloco.sdk.internal.services.events;

import org.jetbrains.annotations.NotNull;

public final class AdTrackingDefaults {
    @NotNull
    public static final AdTrackingInfo EMPTY_INFO = new AdTrackingInfo("", false, "", false);
}
