/*
 * Packages a sheet-offset animation request as a Function0 so it can be handed to UI callbacks.
 * Mode 0 starts a coroutine in the captured scope with all captured values. Every other mode calls
 * CustomBottomSheetKt.animateSheetOffset directly with the same target offset, Animatable, sheet
 * state, hide callback, animate callback and scope. Both constructors store the same six values,
 * but only the second lets the caller pick the mode.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetActionLambda implements Function0 {

    public final int mode;
    public final CoroutineScope scope;
    public final Animatable offset;
    public final CustomBottomSheetState sheetState;
    public final Function0 onHide;
    public final float targetOffset;
    public final Function1 onAnimate;

    /**
     * Fixes mode to 0, so instances built here always take the coroutine branch in invoke.
     */
    public BottomSheetActionLambda(float targetOffset, Animatable offset, CustomBottomSheetState sheetState, Function0 onHide, Function1 onAnimate, CoroutineScope scope) {
        this.mode = 0;
        this.scope = scope;
        this.offset = offset;
        this.sheetState = sheetState;
        this.onHide = onHide;
        this.targetOffset = targetOffset;
        this.onAnimate = onAnimate;
    }

    /**
     * Takes its arguments in a different order from the first constructor. Any mode other than 0,
     * including values beyond 2, ends in the direct animateSheetOffset call.
     */
    public BottomSheetActionLambda(CustomBottomSheetState sheetState, Function0 onHide, CoroutineScope scope, Animatable offset, float targetOffset, Function1 onAnimate, int mode) {
        this.mode = mode;
        this.sheetState = sheetState;
        this.onHide = onHide;
        this.scope = scope;
        this.offset = offset;
        this.targetOffset = targetOffset;
        this.onAnimate = onAnimate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        // Mode 0 launches a coroutine in the sheet's scope; the other modes delegate directly.
        if (mode == 0) {
            Animatable offset = this.offset;
            CustomBottomSheetState sheetState = this.sheetState;
            Function0 onHide = this.onHide;
            CoroutineScope scope = this.scope;
            float targetOffset = this.targetOffset;
            // The coroutine body also receives the scope itself and a trailing null. invoke
            // returns right away and does not wait for the coroutine.
            BuildersKt.c(scope, null, null, new CustomBottomSheetKt$CustomModalBottomSheet$4$4$1$1$1(offset, sheetState, onHide, scope, targetOffset, this.onAnimate, null), 3);
            return Unit.INSTANCE;
        }
        if (mode == 1) {
            CustomBottomSheetKt.animateSheetOffset(this.targetOffset, this.offset, this.sheetState, this.onHide, this.onAnimate, this.scope);
            return Unit.INSTANCE;
        }
        if (mode != 2) {
            CustomBottomSheetKt.animateSheetOffset(this.targetOffset, this.offset, this.sheetState, this.onHide, this.onAnimate, this.scope);
            return Unit.INSTANCE;
        }
        CustomBottomSheetKt.animateSheetOffset(this.targetOffset, this.offset, this.sheetState, this.onHide, this.onAnimate, this.scope);
        return Unit.INSTANCE;
    }
}
