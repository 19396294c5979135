/*
 * Pairs an orientation with whether the orientation may change.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation

internal data class OrientationSettings(
    val orientation: Orientation,
    val allowOrientationChange: Boolean,
)
