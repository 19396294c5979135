/*
 * Calls Content on the stored DialogLayout with the Composer it receives. The changed value passed
 * to invoke is unboxed, so it must be an Integer, and is then ignored.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class j implements Function2 {
    public final DialogLayout a;

    /**
     * The changed argument is not stored; updateChangedFlags(1) is always passed instead.
     */
    public j(DialogLayout dialogLayout, int changed) {
        this.a = dialogLayout;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        this.a.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
