/*
 * Supplies a user identifier from a helper call made with a fixed argument.
 */
package com.moloco.sdk.internal.services.usertracker;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class DefaultUserIdProvider implements UserIdProvider {
    public static final int $stable = 0;

    @Override // com.moloco.sdk.internal.services.usertracker.UserIdProvider
    @NotNull
    public final String getIdentifier() {
        // Nothing is cached, so each call runs the helper again.
        return androidx.sqlite.db.framework.c_2.l("toString(...)");
    }
}
