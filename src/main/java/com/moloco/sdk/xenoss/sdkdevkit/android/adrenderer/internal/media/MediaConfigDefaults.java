/*
 * Defaults in constructor order: chunk size 512000, clean-up limit 209715200, 1.0 s minimum
 * duration, streaming off.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import org.jetbrains.annotations.NotNull;

public final class MediaConfigDefaults {
    @NotNull
    public static final MediaConfig DEFAULT = new MediaConfig(512000, 200*1024*1024, 1.0d, false);
}
