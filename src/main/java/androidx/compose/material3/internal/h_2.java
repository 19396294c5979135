/*
 * Zero-argument callback with two modes. Mode 0 launches BasicTooltipKt$anchorSemantics$1$1$1 for
 * the tooltip in c on the scope in b and returns true; mode 2 of k builds it this way as an
 * accessibility action handler. Any other mode passes the AnchoredDraggableState in b and the
 * value in c to AnchoredDraggableState.c and returns its result.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class h_2 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public h_2(int mode, Object primary, Object secondary) {
        this.a = mode;
        this.b = primary;
        this.c = secondary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                TooltipState tooltipState = (TooltipState) this.c;
                BuildersKt.c((CoroutineScope) this.b, null, null, new BasicTooltipKt$anchorSemantics$1$1$1(tooltipState, null), 3);
                return Boolean.TRUE;
            default:
                return AnchoredDraggableState.c((AnchoredDraggableState) this.b, this.c);
        }
    }
}
