package com.lanvora.headlines.v2.features.lockscreen.model.models.configuration

/** The unlock control with its label and the shortcuts beside it. */
data class UnlockMechanismModel(
    val title: String,
    val type: UnlockType,
    val leftBottomShortCut: BottomLeftActionModel,
    val rightBottomShortCut: BottomRightActionModel,
) {
    val unlockType: UnlockType
        get() = type
}

/** The shortcut left of the unlock control. */
enum class BottomLeftActionModel {
    DIAL,
}

/** The shortcut right of the unlock control. */
enum class BottomRightActionModel {
    CAMERA,
}
