/*
 * Wraps one SmallVerticalCard call as a two-argument function so that call can be made again later
 * with a Composer supplied at that time. The constructor captures every argument of the call.
 * invoke replays them with the Composer it receives and recomputed change flags, then returns
 * Unit.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SmallVerticalCardContent implements Function2 {
    /**
     * Selects a branch in invoke, but every kind value leads to the same SmallVerticalCard call
     * with the same arguments.
     */
    public final int kind;
    public final int index;
    public final ContentItemModel item;
    public final boolean flag;
    public final Function2 onItemAction;
    public final Function0 onAction;
    public final Function1 onItemEvent;
    public final SharedTransitionScope sharedTransitionScope;
    public final AnimatedContentScope animatedContentScope;
    /**
     * Change bits from the first call. invoke ORs in 1 before passing them through
     * updateChangedFlags, so a stored 4 goes in as 5 and a stored 5 stays 5.
     */
    public final int changed;

    public SmallVerticalCardContent(int index, ContentItemModel contentItemModel, boolean flag, Function2 onItemAction, Function0 onAction, Function1 onItemEvent, SharedTransitionScope sharedTransitionScope, AnimatedContentScope animatedContentScope, int changed, int kind) {
        this.kind = kind;
        this.index = index;
        this.item = contentItemModel;
        this.flag = flag;
        this.onItemAction = onItemAction;
        this.onAction = onAction;
        this.onItemEvent = onItemEvent;
        this.sharedTransitionScope = sharedTransitionScope;
        this.animatedContentScope = animatedContentScope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.kind) {
            case 0:
                // Dereferences the second argument so that a null one fails with
                // NullPointerException before any composition work starts. Its value is not used
                // otherwise.
                num.getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The first argument must be a Composer or the cast throws ClassCastException. The
                // captured values are passed in the same order the constructor took them.
                SmallVerticalCardKt.SmallVerticalCard(this.index, this.item, this.flag, this.onItemAction, this.onAction, this.onItemEvent, this.sharedTransitionScope, this.animatedContentScope, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SmallVerticalCardKt.SmallVerticalCard(this.index, this.item, this.flag, this.onItemAction, this.onAction, this.onItemEvent, this.sharedTransitionScope, this.animatedContentScope, (Composer) composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
