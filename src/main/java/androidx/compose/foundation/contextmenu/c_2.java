/*
 * Captures a context menu state, a dismiss callback, a modifier, a content function and change
 * flags. When invoked with a Composer, it replays ContextMenuArea_androidKt.a with those same
 * values. The constructor's variant picks a branch in invoke, but both branches make the identical
 * call, so the variant does not change the outcome.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2 {
    public final int f;
    public final ContextMenuState b;
    public final Modifier d;
    public final Function1 e;
    public final int a;
    public final Function0 c;

    public c_2(final ContextMenuState state, final Function0 onDismiss, final Modifier modifier, final Function1 content, final int changedFlags, final int variant) {
        // The variant is stored without any check; any value other than 0 falls to the default
        // branch.
        this.a = variant;
        this.b = state;
        this.c = onDismiss;
        this.d = modifier;
        this.e = content;
        this.f = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Both variants re-invoke the same context menu composable
        switch (this.a) {
            case 0 -> {
                // The second argument must be an Integer for the cast; it is unboxed and then
                // discarded.
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // The stored flags get bit 0 set before updateChangedFlags, so changedFlags 2 is
                // passed in as 3.
                ContextMenuArea_androidKt.a(this.b, this.c, this.d, this.e, composer, RecomposeScopeImplKt.updateChangedFlags(this.f | 0x1));
                return Unit.INSTANCE;
            }
            default -> {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                ContextMenuArea_androidKt.a(this.b, this.c, this.d, this.e, composer, RecomposeScopeImplKt.updateChangedFlags(this.f | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
