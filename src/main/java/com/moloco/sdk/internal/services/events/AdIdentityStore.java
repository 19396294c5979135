/*
 * Keeps the latest ad identity snapshot in memory and serves its four values through the
 * AdIdentityService getters. Update swaps in a whole new AdTrackingInfo instead of editing fields
 * in place.
 */
package com.moloco.sdk.internal.services.events;

import androidx.compose.runtime.internal.StabilityInferred;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AdIdentityService;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AdIdentityStore implements AdIdentityService {
    public static final int $stable = 8;
    /**
     * Starts as the shared empty snapshot, so before any update the string getters return empty
     * strings and the boolean getters return false.
     */
    @NotNull
    public AdTrackingInfo info = AdTrackingDefaults.EMPTY_INFO;

    @Override // com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AdIdentityService
    public final void update(@NotNull String str, boolean z, @NotNull String str2, boolean z2) {
        // Each getter reads info anew, so values from two separate getter calls can come from
        // different updates if update runs between them.
        this.info = new AdTrackingInfo(str, z, str2, z2);
    }

    @Override // com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AdIdentityService
    @NotNull
    public final String getAdId() {
        return this.info.adId;
    }

    @Override // com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AdIdentityService
    public final boolean isAppTrackingAllowed() {
        return this.info.appTrackingAllowed;
    }

    @Override // com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AdIdentityService
    public final boolean isLimitAdTrackingEnabled() {
        return this.info.limitAdTrackingEnabled;
    }

    @Override // com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AdIdentityService
    @NotNull
    public final String getSessionId() {
        return this.info.sessionId;
    }
}
