package com.lanvora.headlines.v2.core.ui.taldeVan.tracking;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

/**
 * One supplier class serves several call sites, picked by mode; only mode 3 returns the pager's
 * layout info itself, every other mode returns its visible pages.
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
                return this.pagerState.getLayoutInfo().getVisiblePagesInfo();
            case 1:
                return this.pagerState.getLayoutInfo().getVisiblePagesInfo();
            case 2:
                return this.pagerState.getLayoutInfo().getVisiblePagesInfo();
            case 3:
                // Unlike the other cases this hands back the layout info, not its visible pages.
                return this.pagerState.getLayoutInfo();
            case 4:
                return this.pagerState.getLayoutInfo().getVisiblePagesInfo();
            default:
                return this.pagerState.getLayoutInfo().getVisiblePagesInfo();
        }
    }
}
