package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.e
import androidx.compose.ui.layout.c

import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.AdContentEventAction
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.ImageLoadEventAction
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.ImageLoadEvent

/**
 * Maps events or actions from different sources to corresponding
 * handlers, such as an event callback function. This class is used to encapsulate
 * the mapping logic for different event types in the lockscreen's carousel,
 * such as ad content events, image load events, and visibility events.
 */
@Suppress("UNCHECKED_CAST")
class CarouselEventMapper(
    val visibilityThreshold: Int,
    val kind: Int,
    val callback: Function1<*, *>,
) : (Any?) -> Unit {
    /**
     * Secondary constructor for visibility tracking; it fixes kind 2 so the LayoutCoordinates
     * branch is used.
     */
    constructor(
        visibilityThreshold: Int,
        onItemVisibilityChanged: (Boolean) -> Unit,
    ) : this(visibilityThreshold, 2, onItemVisibilityChanged)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as AdContentEvent
                val onAdContentEvent = callback as (AdContentEventAction) -> Any?
                onAdContentEvent(
                    AdContentEventAction(
                        adContentEvent = event,
                        visibilityThreshold = visibilityThreshold,
                    ),
                )
            }

            1 -> {
                val event = value as ImageLoadEvent
                val onImageLoadingEvent = callback as (ImageLoadEventAction) -> Any?
                onImageLoadingEvent(
                    ImageLoadEventAction(
                        imageLoadEvent = event,
                        visibilityThreshold = visibilityThreshold,
                    ),
                )
            }

            else -> {
                val onItemVisibilityChanged = callback as (Boolean) -> Any?
                val layoutCoordinates = value as LayoutCoordinates
                // The low 32 bits of the packed size value give the item's size along the measured
                // axis.
                val itemSize = (layoutCoordinates.a() and 0xffffffffL).toInt()
                // Part of the item, as a percentage of its size, that has to stay inside the parent's bounds
                val thresholdSize = (visibilityThreshold * itemSize / 100).toFloat()
                val itemStart = Offset.k(layoutCoordinates.e())
                val itemEnd = itemSize + itemStart
                // With no parent, or no bounds from the parent, no visibility change is reported.
                val parentCoordinates = layoutCoordinates.E() ?: return
                val rect =
                    parentCoordinates
                        .c()
                        .D(
                            parentCoordinates,
                            true,
                        ) ?: return
                val parentVisibleStart = rect.q()
                val parentVisibleEnd = rect.h()
                // Visible means more than thresholdSize of the item lies before the parent's
                // visible end and after its visible start; with a 0 threshold any overlap counts.
                onItemVisibilityChanged(
                    parentVisibleEnd - itemStart > thresholdSize &&
                        parentVisibleStart < itemEnd - thresholdSize,
                )
            }
        }
    }
}
