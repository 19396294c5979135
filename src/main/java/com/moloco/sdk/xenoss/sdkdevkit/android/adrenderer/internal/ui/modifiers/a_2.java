/*
 * Declares an empty final class that holds no fields and no methods.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.modifiers;

public final class a_2 {
}
