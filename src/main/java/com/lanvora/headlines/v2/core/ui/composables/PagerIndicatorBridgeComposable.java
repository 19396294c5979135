/*
 * Replays HorizontalPagerIndicatorKt.bridgedHorizontalPagerIndicator when invoked with a Composer,
 * using a stored PagerStateBridge, page-offset State, sizes and two colours. It mirrors the
 * PagerState-based wrapper, but keeps the caller's changed value and derives the flags from it.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerIndicatorBridgeComposable implements Function2 {

    public final Modifier modifier;
    /**
     * This is a PagerStateBridge rather than a PagerState, and it is why invoke calls the bridged
     * indicator function.
     */
    public final PagerStateBridge pagerState;
    public final State pageOffsetState;
    public final float indicatorSize;
    public final float spacing;
    public final float strokeWidth;
    /**
     * The colours arrive as packed long values and are forwarded as they are.
     */
    public final long activeColor;
    public final long inactiveColor;
    public final int changed;

    public PagerIndicatorBridgeComposable(Modifier modifier, PagerStateBridge pagerState, State pageOffsetState, float indicatorSize, float spacing, float strokeWidth, long activeColor, long inactiveColor, int changed) {
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.pageOffsetState = pageOffsetState;
        this.indicatorSize = indicatorSize;
        this.spacing = spacing;
        this.strokeWidth = strokeWidth;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before recomputation, so a changed of 2 is sent as 3. The incoming Integer
        // is only checked for null above.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HorizontalPagerIndicatorKt.bridgedHorizontalPagerIndicator(this.modifier, this.pagerState, this.pageOffsetState, this.indicatorSize, this.spacing, this.strokeWidth, this.activeColor, this.inactiveColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
