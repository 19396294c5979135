/*
 * A Predicate whose test forwards to the captured delegate, cast according to kind. Kind 0 calls a
 * ModularBlockStateReducers and unboxes its Boolean. Kind 1 asks a Mockito InOrderContext whether
 * the Invocation is verified. Any other kind returns the delegate's e result for the Invocation.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant;

import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockStateReducers;

import java.util.function.Predicate;

import org.mockito.internal.verification.api.InOrderContext;
import org.mockito.invocation.Invocation;
import org.mockito.invocation.MatchableInvocation;

public final class MatcherPredicate implements Predicate {
    public final int kind;
    public final Object delegate;

    public MatcherPredicate(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                ModularBlockStateReducers modularBlockStateReducers = (ModularBlockStateReducers) this.delegate;
                ModularCardLockscreenViewModel.Companion companion = ModularCardLockscreenViewModel.Companion;
                // Unboxing throws NullPointerException if invoke returns null, and a non-Boolean
                // result fails the cast.
                Boolean result = (Boolean) modularBlockStateReducers.invoke(obj);
                return result.booleanValue();
            case 1:
                return ((InOrderContext) this.delegate).isVerified((Invocation) obj);
            default:
                return ((MatchableInvocation) this.delegate).e((Invocation) obj);
        }
    }
}
