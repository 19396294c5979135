/*
 * A plain tap or a long press on an item.
 */
package com.lanvora.headlines.v2.domain.model.utils

enum class GestureType {
    CLICK,
    LONG_PRESS,
}
