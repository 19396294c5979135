/*
 * Describes one touch on an item: the item's size, where it was pressed, the gesture type, how
 * long the touch lasted and the touch dimensions. It also carries mutable block flags, which can
 * be set after the object is created.
 */
package com.lanvora.headlines.v2.domain.model.utils

data class GestureInfo(
    val itemWidth: Int,
    val itemHeight: Int,
    val clickX: Int,
    val clickY: Int,
    val gestureType: GestureType,
    val touchTimeMs: Long,
    val touchDimension: List<Float>,
    var deviceOrientation: List<Float> = emptyList(),
    var blockedByProximitySensor: Boolean = false,
    var blockedByLongPressFilter: Boolean = false,
    var blockedByTouchTimeFilter: Boolean = false,
    var blockedByLightAndAccelerometerSensors: Boolean = false,
    var isBlockedContent: Boolean = false,
    val passCoordinatesToTaboola: Boolean = false,
) {
    /**
     * Only the two sensor flags count here; the long-press and touch-time filters do not.
     */
    val isBlockedBySensors
        get(): Boolean = blockedByProximitySensor || blockedByLightAndAccelerometerSensors

    /**
     * isBlockedContent is not part of this check.
     */
    val isBlockedByAnyFilter
        get(): Boolean = blockedByLongPressFilter || blockedByTouchTimeFilter || isBlockedBySensors

    val isLongPress
        get(): Boolean = gestureType == GestureType.LONG_PRESS
}
