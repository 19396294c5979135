/*
 * Applies drag input to an AnchoredDraggableNode through its AnchoredDragScope, either directly or
 * by way of the node's overscroll effect. A kind-0 instance handles a delta. When x3 yields an
 * effect, it hands that effect a new kind-1 instance as the callback. That callback pushes the
 * returned offset through the same node and scope and answers with the offset it reports.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Drag callbacks of an {@link AnchoredDraggableNode}. Kind 0 handles a drag delta,
 * any other kind consumes an offset passed back by the overscroll effect.
 */
public final class AnchoredDragLambda implements Function1 {
    public final int kind;
    public final AnchoredDraggableNode node;
    public final AnchoredDragScope scope;

    public AnchoredDragLambda(AnchoredDraggableNode node, AnchoredDragScope scope, int kind) {
        this.kind = kind;
        this.node = node;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    long delta = ((DragEvent.DragDelta) o).a();
                    // The delta goes to Offset.n with -1.0F when D3() is true and 1.0F otherwise,
                    // and A3 turns the result into one float.
                    float amount = AnchoredDraggableNode.A3(node, Offset.n(delta, node.D3() ? -1.0F : 1.0F));
                    OverscrollEffect effect = AnchoredDraggableNode.x3(node);
                    if (effect == null) {
                        AnchoredDragScope.b(scope, AnchoredDraggableNode.y3(node).o(amount));
                    } else {
                        OverscrollEffect overscroll = AnchoredDraggableNode.x3(node);
                        long offset = AnchoredDraggableNode.B3(node, amount);
                        // The nested kind-1 instance keeps this node and scope, so the callback
                        // writes into the same scope as this delta.
                        overscroll.i(offset, NestedScrollSource.b(), new AnchoredDragLambda(node, scope, 1));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Offset offset = (Offset) o;
                    float consumed = AnchoredDraggableNode.y3(node).o(AnchoredDraggableNode.A3(node, offset.p()));
                    // The returned offset is built by B3 from the difference between consumed and
                    // y3's p(), not from consumed alone.
                    long consumedOffset = AnchoredDraggableNode.B3(node, consumed - AnchoredDraggableNode.y3(node).p());
                    AnchoredDragScope.b(this.scope, consumed);
                    return new Offset(consumedOffset);
                }
        }
    }
}
