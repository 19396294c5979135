/*
 * Holds the TAG string constant for the init service.
 */
package com.moloco.sdk.internal.services.init;

import org.jetbrains.annotations.NotNull;

public final class InitServiceConstants {
    @NotNull
    public static final String TAG = "InitService";
}
