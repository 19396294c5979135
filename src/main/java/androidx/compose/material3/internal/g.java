/*
 * Three roles share one Function1, selected by mode. Mode 0 takes a FocusState and launches a
 * keyboard-behavior block for the tooltip in c on the scope in b. Mode 1 runs in a CacheDrawScope:
 * it asks the Shape for an Outline at the cache size and layout direction, then returns q applied
 * to a new mode-2 g. That mode-2 g holds the outline and the ColorProducer. Mode 2 passes the
 * DrawScope, the stored outline and the producer's current color to OutlineKt.c.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.OutlineKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class g implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public g(int mode, Object primary, Object secondary) {
        this.a = mode;
        this.b = primary;
        this.c = secondary;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.a;
        Object secondary = this.c;
        Object primary = this.b;
        switch (mode) {
            case 0:
                BuildersKt.c((CoroutineScope) primary, null, null, new BasicTooltipKt$keyboardBehavior$1$1((FocusState) obj, (TooltipState) secondary, null), 3);
                return Unit.INSTANCE;
            case 1:
                CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
                String textFieldId = TextFieldImplKt.TextFieldId;
                Outline outline = ((Shape) primary).a(cacheDrawScope.c(), cacheDrawScope.getLayoutDirection(), cacheDrawScope);
                // The outline is computed once here and reused by every mode-2 call, while the
                // color is fetched again on each of those calls.
                return cacheDrawScope.q(new g(2, outline, secondary));
            default:
                String fieldId = TextFieldImplKt.TextFieldId;
                OutlineKt.c((DrawScope) obj, (Outline) primary, ((ColorProducer) secondary).a());
                return Unit.INSTANCE;
        }
    }
}
