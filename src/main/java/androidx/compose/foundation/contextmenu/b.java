/*
 * Holds one of two sets of captured arguments. When invoked with a Composer and an int, it replays
 * a composable call with them. The first constructor sets variant 0 and targets
 * ContextMenuArea_androidKt.b. The second sets variant 1 and targets
 * ModularCardItemKt.ModularCardItem. Slots h, i and j hold different types per variant, so they
 * are stored as Object and cast back in invoke.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.lanvora.headlines.v2.domain.model.models.modular.BackendContentItemModel;
import com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.ModularCardItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b implements Function2 {
    /**
     * In variant 0 this value gets bit 0 set and goes through updateChangedFlags; in variant 1 it
     * is passed unchanged as the first argument of ModularCardItem.
     */
    public final int b;
    /**
     * The opposite of b's role: forwarded raw as the last argument in variant 0, but given bit 0
     * and run through updateChangedFlags in variant 1.
     */
    public final int g;
    /**
     * Variant selector that invoke switches on: 0 from the first constructor, 1 from the second.
     */
    public final int a;
    public final Object h;
    public final Function0 d;
    public final Function1 f;
    public final Object i;
    public final boolean c;
    public final Function0 e;
    public final Object j;

    public b(final ContextMenuState primaryArg, final Function0 onPrimaryAction, final Function1 onPositionChange, final Modifier scope, final boolean enabled, final Function0 onSecondaryAction, final ComposableLambdaImpl content, final int flags, final int changedFlags) {
        this.a = 0;
        this.h = primaryArg;
        this.d = onPrimaryAction;
        this.f = onPositionChange;
        this.i = scope;
        this.c = enabled;
        this.e = onSecondaryAction;
        this.j = content;
        this.b = flags;
        this.g = changedFlags;
    }

    public b(
            final int flags,
            final BackendContentItemModel primaryArg,
            final boolean enabled,
            final Function0 onPrimaryAction,
            final Function0 onSecondaryAction,
            final Function1 onPositionChange,
            final SharedTransitionScope scope,
            final AnimatedContentScope content,
            final int changedFlags
    ) {
        this.a = 1;
        this.h = primaryArg;
        this.c = enabled;
        this.d = onPrimaryAction;
        this.e = onSecondaryAction;
        this.f = onPositionChange;
        this.i = scope;
        this.j = content;
        this.b = flags;
        this.g = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // 0 re-invokes the context menu area, any other value the modular card item
        switch (this.a) {
            case 0 -> {
                // The Integer argument is unboxed and its value ignored; only the Composer and the
                // stored fields reach the call.
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // With stored flags 6, the expression 6 | 0x1 passes 7 into updateChangedFlags,
                // while g is forwarded unchanged.
                ContextMenuArea_androidKt.b((ContextMenuState)this.h, this.d, this.f, (Modifier)this.i, this.c, this.e, (ComposableLambdaImpl)this.j, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 0x1), this.g);
                return Unit.INSTANCE;
            }
            // Only objects built by the second constructor reach this branch, since a is set to 0
            // or 1.
            default -> {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // Here g gets bit 0 instead, so a stored 4 becomes 5 before updateChangedFlags,
                // and b goes through untouched as the leading int.
                ModularCardItemKt.ModularCardItem(this.b, (BackendContentItemModel)this.h, this.c, this.d, this.e, this.f, (SharedTransitionScope)this.i, (AnimatedContentScope)this.j, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.g | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
