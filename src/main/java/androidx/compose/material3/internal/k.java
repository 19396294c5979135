/*
 * Four unrelated callbacks share one Function1, chosen by mode. Modes 0 and 1 pass a placement
 * scope, together with the measure scope, node and Placeable, to the X2 helper of
 * DraggableAnchorsNode or DraggableAnchorsNodeV2, and return its result. Mode 2 adds an
 * accessibility action labelled by the string in b, whose handler is a mode-0 h_2 built from the
 * scope and tooltip. The default mode takes a measured Size, scales it by a fraction read from
 * state and stores the result in a MutableState.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class k implements Function1 {
    public final int a;
    public final Object b;
    /**
     * Holds the constructor's second argument; the third goes to c, so the field order differs
     * from the argument order.
     */
    public final Object d;
    public final Object c;

    public k(Object primary, Object secondary, Object tertiary, int mode) {
        this.a = mode;
        this.b = primary;
        this.d = secondary;
        this.c = tertiary;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int mode = this.a;
        Object tertiary = this.c;
        Object secondary = this.d;
        Object primary = this.b;
        switch (mode) {
            case 0:
                return DraggableAnchorsNode.X2((MeasureScope) primary, (DraggableAnchorsNode) secondary, (Placeable) tertiary, (Placeable.PlacementScope) obj);
            case 1:
                return DraggableAnchorsNodeV2.X2((MeasureScope) primary, (DraggableAnchorsNodeV2) secondary, (Placeable) tertiary, (Placeable.PlacementScope) obj);
            case 2:
                h_2 showAction = new h_2(0, (CoroutineScope) secondary, (TooltipState) tertiary);
                int semanticsConstant = SemanticsPropertiesKt.a;
                SemanticsActions.INSTANCE.getClass();
                ((SemanticsPropertyReceiver) obj).a(SemanticsActions.n(), new AccessibilityAction((String) primary, showAction));
                break;
            default:
                final TextFieldLabelPosition textFieldLabelPosition = (TextFieldLabelPosition) primary;
                State state = (State) secondary;
                final MutableState mutableState = (MutableState) tertiary;
                long sizeBits = ((Size) obj).l();
                String textFieldId = TextFieldImplKt.TextFieldId;
                // When the label position is Above, the stored size is left untouched whatever the
                // measured size.
                if (!(textFieldLabelPosition instanceof TextFieldLabelPosition.Above)) {
                    float fraction = ((Number) state.getValue()).floatValue();
                    // Scale the measured size by the current fraction, stored as packed width and height bits.
                    final float width = Float.intBitsToFloat((int) (sizeBits >> 32)) * fraction;
                    // The low 32 bits hold the height. For example, a 200 by 50 size with fraction
                    // 0.5 gives 100 by 25.
                    float height = Float.intBitsToFloat((int) (sizeBits & 4294967295L)) * fraction;
                    // The size is written only when a component differs. Because NaN never equals
                    // itself, a NaN width or height causes a write on every call.
                    if (Float.intBitsToFloat((int) (((Size) mutableState.getValue()).l() >> 32)) != width || Float.intBitsToFloat((int) (((Size) mutableState.getValue()).l() & 4294967295L)) != height) {
                        long widthBits = ((long) Float.floatToRawIntBits(width)) << 32;
                        // Casting the int to long copies its sign bit into the high 32 bits, so
                        // the mask stops a negative height pattern from overwriting the width
                        // packed above it.
                        long heightBits = ((long) Float.floatToRawIntBits(height)) & 4294967295L;
                        mutableState.setValue(new Size(heightBits | widthBits));
                    }
                }
                break;
        }
        return unit;
    }
}
