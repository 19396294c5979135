/*
 * Returns one of five results drawn from a shared AnchoredDraggableState, chosen by the mode fixed
 * at construction. Modes 0, 1 and 2 delegate to the static helpers a, d and b, and mode 3 returns
 * k(). Any other mode builds a new Pair of k() and r() on each call, so every call reads the state
 * as it is at that moment.
 */
package androidx.compose.material3.internal;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
    public final int a;
    public final AnchoredDraggableState b;

    public c_2(AnchoredDraggableState anchoredDraggableState, int mode) {
        this.a = mode;
        this.b = anchoredDraggableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return AnchoredDraggableState.a(this.b);
            case 1:
                return AnchoredDraggableState.d(this.b);
            case 2:
                return AnchoredDraggableState.b(this.b);
            case 3:
                return this.b.k();
            default:
                AnchoredDraggableState anchoredDraggableState = this.b;
                return new Pair(anchoredDraggableState.k(), anchoredDraggableState.r());
        }
    }
}
