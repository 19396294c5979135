/*
 * Replays HorizontalPagerIndicatorKt.horizontalPagerIndicator when invoked with a Composer, using
 * a stored PagerState, page-offset State, indicator size, spacing, stroke width, and active and
 * inactive colours. Unlike its sibling wrappers, it keeps no changed value, and the flag word it
 * sends is built from a fixed constant.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HorizontalPagerIndicatorComposable implements Function2 {

    public final Modifier modifier;
    public final PagerState pagerState;
    public final State pageOffsetState;
    public final float indicatorSize;
    public final float spacing;
    public final float strokeWidth;
    public final long activeColor;
    public final long inactiveColor;

    /**
     * The changed argument is not kept, so the flags used in invoke never depend on it.
     */
    public HorizontalPagerIndicatorComposable(Modifier modifier, PagerState pagerState, State pageOffsetState, float indicatorSize, float spacing, float strokeWidth, long activeColor, long inactiveColor, int changed) {
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.pageOffsetState = pageOffsetState;
        this.indicatorSize = indicatorSize;
        this.spacing = spacing;
        this.strokeWidth = strokeWidth;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The same constant is passed on every invocation, so the result depends only on
        // updateChangedFlags and not on this instance or on the incoming Integer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(14156161);
        HorizontalPagerIndicatorKt.horizontalPagerIndicator(this.modifier, this.pagerState, this.pageOffsetState, this.indicatorSize, this.spacing, this.strokeWidth, this.activeColor, this.inactiveColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
