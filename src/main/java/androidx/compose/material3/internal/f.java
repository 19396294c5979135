/*
 * Callback tied to a tooltip popup that does nothing unless the tooltip reports itself visible.
 * When it is visible, it launches BasicTooltipKt$TooltipPopup$1$1$1 for that tooltip on the stored
 * coroutine scope. It then sets the shared MutableState to false right away, without waiting for
 * the launched block.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class f implements Function0 {
    public final TooltipState a;
    public final CoroutineScope b;
    public final MutableState c;

    public f(TooltipState tooltipState, CoroutineScope coroutineScope, MutableState mutableState) {
        this.a = tooltipState;
        this.b = coroutineScope;
        this.c = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TooltipState tooltipState = this.a;
        if (tooltipState.isVisible()) {
            BuildersKt.c(this.b, null, null, new BasicTooltipKt$TooltipPopup$1$1$1(tooltipState, null), 3);
            this.c.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
