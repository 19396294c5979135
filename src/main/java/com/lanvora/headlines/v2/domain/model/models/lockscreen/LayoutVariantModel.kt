package com.lanvora.headlines.v2.domain.model.models.lockscreen

/** The lock screen's layout, as the lock-screen configuration names it. */
enum class LayoutVariantModel {
    DEFAULT,
    CAROUSEL,
    SINGLE_CARD,
    DOUBLE_CARD,
    DOUBLE_CARD_BOTTOM,
    MPU_BOTTOM,
    MODULAR_BLOCK_BOTTOM,
    MODULAR_CARD_BOTTOM,
}
