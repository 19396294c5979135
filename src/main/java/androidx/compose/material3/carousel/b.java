/*
 * Places a single carousel item when a layout's placement phase calls it. invoke casts its
 * argument to a Placeable.PlacementScope. On every call it builds a new c_2 from the state,
 * strategy, index, visibility flag, draw info, shape and clip flag. It then passes the stored
 * Placeable to E at x and y zero, together with the float b and that c_2. It always returns Unit,
 * so the same instance can be invoked for each placement pass.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b implements Function1 {
    public final Placeable a;
    public final float b;
    public final CarouselState c;
    public final Strategy d;
    public final int e;
    public final boolean f;
    public final CarouselItemDrawInfoImpl g;
    public final Shape h;
    public final boolean i;

    public b(Placeable placeable, float itemOffset, CarouselState carouselState, Strategy strategy, int itemIndex, boolean isVisible, CarouselItemDrawInfoImpl drawInfo, Shape shape, boolean clipEnabled) {
        this.a = placeable;
        this.b = itemOffset;
        this.c = carouselState;
        this.d = strategy;
        this.e = itemIndex;
        this.f = isVisible;
        this.g = drawInfo;
        this.h = shape;
        this.i = clipEnabled;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        // Places the item with a layer block built from the carousel state.
        c_2 layerBlock = new c_2(this.c, this.d, this.e, this.f, this.g, this.h, this.i);
        placementScope.E(this.a, 0, 0, this.b, layerBlock);
        return Unit.INSTANCE;
    }
}
