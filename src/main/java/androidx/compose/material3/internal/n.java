/*
 * Re-invokes one of three composables, each taking an object stored in c and a long stored in b.
 * Mode 0 calls TextFieldImplKt.c with a content lambda, mode 1 calls PullToRefreshKt.b with a
 * FloatProducer, and any other mode calls DisableScreenComponentsKt.b with a Modifier. Each branch
 * casts c to its own type, so the mode and the stored object must match. In every branch the
 * changed argument to invoke must be an Integer and is ignored, and RecomposeScopeImplKt.a(1) is
 * passed instead.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lanvora.headlines.v2.features.settings.view.components.DisableScreenComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class n implements Function2 {
    public final int a;
    public final Object c;
    public final long b;

    /**
     * Fixes the mode at 1 for the pull-to-refresh call. Like the other constructor, it drops the
     * changed argument.
     */
    public n(FloatProducer floatProducer, long packedValue, int changed) {
        this.a = 1;
        this.c = floatProducer;
        this.b = packedValue;
    }

    /**
     * General form: the mode chooses the branch, and content must match that branch's expected
     * type.
     */
    public n(Object content, int changed, int mode, long packedValue) {
        this.a = mode;
        this.b = packedValue;
        this.c = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        switch (this.a) {
            case 0:
                Function2 function2 = (Function2) this.c;
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                TextFieldImplKt.c(this.b, function2, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 1:
                FloatProducer floatProducer = (FloatProducer) this.c;
                Composer pullComposer = (Composer) obj;
                ((Integer) changed).intValue();
                PullToRefreshKt.b(floatProducer, this.b, pullComposer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.c;
                Composer screenComposer = (Composer) obj;
                ((Integer) changed).intValue();
                // This call takes the flags first and the Composer and Modifier last, unlike the
                // other two branches.
                DisableScreenComponentsKt.b(RecomposeScopeImplKt.a(1), this.b, screenComposer, modifier);
                return Unit.INSTANCE;
        }
    }
}
