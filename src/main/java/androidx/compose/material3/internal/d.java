/*
 * Re-invokes one of two composables with the same enabled flag and content lambda, chosen by
 * variant. Variant 0 calls BackHandler_androidKt.b, and any other value calls
 * NavComposeUtils_androidKt.a. The changed argument given to the constructor is not stored, and
 * both branches pass RecomposeScopeImplKt.a(1) for the flags instead.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.compose.internal.NavComposeUtils_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d implements Function2 {
    public final int a;
    public final boolean b;
    public final Function2 c;

    public d(boolean enabled, Function2 content, int changed, int variant) {
        this.a = variant;
        this.b = enabled;
        this.c = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        int variant = this.a;
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        switch (variant) {
            case 0:
                boolean enabled = this.b;
                Function2 content = this.c;
                BackHandler_androidKt.b(enabled, content, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                boolean navEnabled = this.b;
                Function2 navContent = this.c;
                NavComposeUtils_androidKt.a(navEnabled, navContent, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
