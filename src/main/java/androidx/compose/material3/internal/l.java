/*
 * Placement callback that places the stored Placeable at the stored x and y offsets, rounded to
 * whole pixels, with z-index 0, whatever the mode. MathKt.roundToInt rounds ties upward, so 2.5f
 * becomes 3 and -2.5f becomes -2, and it throws IllegalArgumentException for NaN. It returns Unit.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class l implements Function1 {
    public final int a;
    public final Placeable b;
    public final float c;
    public final float d;

    public l(Placeable placeable, float offsetX, float offsetY, int mode) {
        this.a = mode;
        this.b = placeable;
        this.c = offsetX;
        this.d = offsetY;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.a;
        Unit unit = Unit.INSTANCE;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (mode) {
            case 0:
                placementScope.place(this.b, MathKt.roundToInt(this.c), MathKt.roundToInt(this.d), 0f);
                break;
            default:
                placementScope.place(this.b, MathKt.roundToInt(this.c), MathKt.roundToInt(this.d), 0f);
                break;
        }
        return unit;
    }
}
