package com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/**
 * Stores the bounds of the item at [index] whenever its layout is placed.
 */
class ItemBoundsTracker(
    private val bounds: SnapshotStateMap<Int, Rect>,
    private val index: Int,
) : Function1<LayoutCoordinates, kotlin.Unit> {
    /**
     * Each placement overwrites the entry for this index. The map keeps only the latest bounds,
     * and entries are never removed here.
     */
    override fun invoke(coords: LayoutCoordinates) {
        // The bounds are in window coordinates, not relative to the parent, so they can be
        // compared across different containers.
        bounds[index] = coords.boundsInWindow()
    }
}
