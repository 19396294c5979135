/*
 * Holds the full argument list of CustomBottomSheetKt.customModalBottomSheet and replays that call
 * when invoked with a Composer. The list runs from the dismiss callback and sheet state through
 * colours, shape, padding, the expanded and visible MutableStates, and the header, content, footer
 * and drag-handle slot lambdas. invoke recomputes or forwards the three flag ints captured at
 * construction, and the Integer argument only has to be non-null.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class CustomBottomSheetLambda implements Function2 {

    public final Function0 onDismiss;
    public final Modifier modifier;
    public final CustomBottomSheetState sheetState;
    /**
     * The three colours are packed long values that are handed on unchanged.
     */
    public final long containerColor;
    public final long scrimColor;
    public final long handleColor;
    public final Shape shape;
    public final Function1 onStateChange;
    public final PaddingValues contentPadding;
    /**
     * expandedState and visibleState are passed by reference, so the sheet call and its caller
     * work on the same state objects.
     */
    public final MutableState expandedState;
    public final MutableState visibleState;
    public final Function3 header;
    public final Function3 content;
    public final Function4 footer;
    public final Function3 dragHandle;
    /**
     * Both changed and changedSecond are recomputed in invoke, but only changed gets bit 0 set.
     * flags is passed through as it was captured.
     */
    public final int changed;
    public final int changedSecond;
    public final int flags;

    public CustomBottomSheetLambda(Function0 onDismiss, Modifier modifier, CustomBottomSheetState sheetState, long containerColor, long scrimColor, long handleColor, Shape shape, Function1 onStateChange, PaddingValues contentPadding, MutableState expandedState, MutableState visibleState, Function3 header, Function3 content, Function4 footer, Function3 dragHandle, int changed, int changedSecond, int flags) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.containerColor = containerColor;
        this.scrimColor = scrimColor;
        this.handleColor = handleColor;
        this.shape = shape;
        this.onStateChange = onStateChange;
        this.contentPadding = contentPadding;
        this.expandedState = expandedState;
        this.visibleState = visibleState;
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.dragHandle = dragHandle;
        this.changed = changed;
        this.changedSecond = changedSecond;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, a changed of 4 is sent as 5, while a changedSecond of 4 is sent as 4.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlagsSecond = RecomposeScopeImplKt.updateChangedFlags(this.changedSecond);
        // The argument order must match customModalBottomSheet exactly, because several
        // neighbouring parameters share a type: three longs, three Function3 slots and two
        // MutableStates.
        CustomBottomSheetKt.customModalBottomSheet(this.onDismiss, this.modifier, this.sheetState, this.containerColor, this.scrimColor, this.handleColor, this.shape, this.onStateChange, this.contentPadding, this.expandedState, this.visibleState, this.header, this.content, this.footer, this.dragHandle, composer, updateChangedFlags, updateChangedFlagsSecond, this.flags);
        return Unit.INSTANCE;
    }
}
