package com.lanvora.headlines.v2.core.ui.taldeVan

/** Where a card was touched: the touch's event, whose raw coordinates are its position in the root view. */
typealias PositionInRoot = android.view.MotionEvent
