/*
 * Reads one value from a lazy list's scroll state each time it is invoked. The mode fixed at
 * construction decides which value that is, and each call reads the state afresh rather than
 * caching anything.
 */
package com.lanvora.headlines.v2.core.ui.taldeVan.tracking;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LazyListStateReader implements Function0 {
    public final int mode;
    public final LazyListState listState;

    public LazyListStateReader(LazyListState state, int mode) {
        this.mode = mode;
        this.listState = state;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 2 return the visible item list, 1, 3 and any mode outside 0 to 6 return the
        // first item's pixel offset, 4 and 5 return a Boolean, and 6 returns the first visible
        // index, so the result type depends on the mode.
        switch (this.mode) {
            case 0:
                return this.listState.getLayoutInfo().getVisibleItemsInfo();
            case 1:
                return Integer.valueOf(this.listState.getFirstVisibleItemScrollOffset());
            case 2:
                return this.listState.getLayoutInfo().getVisibleItemsInfo();
            case 3:
                return Integer.valueOf(this.listState.getFirstVisibleItemScrollOffset());
            case 4:
                // True once the list has been scrolled away from its very top.
                return Boolean.valueOf(this.listState.getFirstVisibleItemIndex() > 0 || this.listState.getFirstVisibleItemScrollOffset() > 0);
            case 5:
                // This repeats the mode 4 test: index 0 with offset 12 gives true, while index 0
                // with offset 0 gives false.
                return Boolean.valueOf(this.listState.getFirstVisibleItemIndex() > 0 || this.listState.getFirstVisibleItemScrollOffset() > 0);
            case 6:
                return Integer.valueOf(this.listState.getFirstVisibleItemIndex());
            default:
                return Integer.valueOf(this.listState.getFirstVisibleItemScrollOffset());
        }
    }
}
