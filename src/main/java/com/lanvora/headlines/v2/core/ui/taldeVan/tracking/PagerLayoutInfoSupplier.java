package com.lanvora.headlines.v2.core.ui.taldeVan.tracking;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

/**
 * One supplier class serves several call sites, picked by mode; only mode 3 returns the pager's
 * u() result itself, every other mode returns u().I().
 */
public final class PagerLayoutInfoSupplier implements Function0 {
    public final int mode;
    public final PagerState pagerState;

    public PagerLayoutInfoSupplier(PagerState state, int mode) {
        this.mode = mode;
        this.pagerState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.pagerState.u().I();
            case 1:
                return this.pagerState.u().I();
            case 2:
                return this.pagerState.u().I();
            case 3:
                // Unlike the other cases this hands back u() without calling I() on it.
                return this.pagerState.u();
            case 4:
                return this.pagerState.u().I();
            default:
                return this.pagerState.u().I();
        }
    }
}
