/*
 * Turns a pointer position into a GestureInfo and hands it to the stored callback. Each record
 * carries: two ints unpacked from a long taken from the pointer scope; the tap position truncated
 * to whole ints; a gesture type; the result of ClickableWithGestureInfoKt.elapsedSinceTapDown for
 * sizeState; and the three float states in width, height, offset order. Mode 0 marks the gesture
 * LONG_PRESS and every other mode marks it CLICK.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.lanvora.headlines.v2.domain.model.utils.GestureInfo;
import com.lanvora.headlines.v2.domain.model.utils.GestureType;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class GestureInfoCallback implements Function1 {

    public final int mode;
    public final Function1 callback;
    public final PointerInputScope scope;
    public final MutableFloatState widthState;
    public final MutableFloatState heightState;
    public final MutableFloatState offsetState;
    public final MutableLongState sizeState;

    public GestureInfoCallback(Function1 callback, PointerInputScope scope, MutableFloatState widthState, MutableFloatState heightState, MutableFloatState offsetState, MutableLongState sizeState, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.scope = scope;
        this.widthState = widthState;
        this.heightState = heightState;
        this.offsetState = offsetState;
        this.sizeState = sizeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        GestureInfo gestureInfo;
        Offset offset = (Offset) arg;
        int mode = this.mode;
        // Scope size and tap offset are packed as two 32-bit halves.
        if (mode == 0) {
            PointerInputScope pointerInputScope = this.scope;
            // Unpacking example: a long whose high half is 1080 and whose low half is 2400 yields
            // 1080 and then 2400, because the mask 4294967295L keeps only the low 32 bits. For the
            // offset, each half is reinterpreted as float bits and cast to int, so 12.9 becomes 12
            // and -3.7 becomes -3.
            gestureInfo = new GestureInfo((int) (pointerInputScope.a() >> 32), (int) (pointerInputScope.a() & 4294967295L), (int) Float.intBitsToFloat((int) (offset.p() >> 32)), (int) Float.intBitsToFloat((int) (offset.p() & 4294967295L)), GestureType.LONG_PRESS, ClickableWithGestureInfoKt.elapsedSinceTapDown(this.sizeState), ArraysKt.d(new Float[]{Float.valueOf(this.widthState.b()), Float.valueOf(this.heightState.b()), Float.valueOf(this.offsetState.b())}));
        } else {
            if (mode == 1) {
                // Mode 1 builds the same CLICK record as the fallback branch, but calls the
                // callback inline and returns early.
                this.callback.invoke(new GestureInfo((int) (this.scope.a() >> 32), (int) (this.scope.a() & 4294967295L), (int) Float.intBitsToFloat((int) (offset.p() >> 32)), (int) Float.intBitsToFloat((int) (offset.p() & 4294967295L)), GestureType.CLICK, ClickableWithGestureInfoKt.elapsedSinceTapDown(this.sizeState), ArraysKt.d(new Float[]{Float.valueOf(this.widthState.b()), Float.valueOf(this.heightState.b()), Float.valueOf(this.offsetState.b())})));
                return Unit.INSTANCE;
            }
            PointerInputScope pointerInputScope = this.scope;
            gestureInfo = new GestureInfo((int) (pointerInputScope.a() >> 32), (int) (pointerInputScope.a() & 4294967295L), (int) Float.intBitsToFloat((int) (offset.p() >> 32)), (int) Float.intBitsToFloat((int) (offset.p() & 4294967295L)), GestureType.CLICK, ClickableWithGestureInfoKt.elapsedSinceTapDown(this.sizeState), ArraysKt.d(new Float[]{Float.valueOf(this.widthState.b()), Float.valueOf(this.heightState.b()), Float.valueOf(this.offsetState.b())}));
        }
        // This line is reached by mode 0 and by modes other than 1. The callback runs exactly once
        // for each invocation.
        this.callback.invoke(gestureInfo);
        return Unit.INSTANCE;
    }
}
