package com.lanvora.headlines.v2.features.lockscreen.model.models.configuration

/** A tooltip's text and its optional button. */
data class ToolTipModel(val text: String, val buttonText: String? = null)

/** A dialog's texts; a dialog with a [dismissButtonText] offers that button beside its main one. */
data class InstructionDialogModel(val title: String, val message: String, val buttonText: String, val dismissButtonText: String? = null)

/** An available app update: its tooltip and dialog. */
data class InAppUpdateModel(val toolTip: ToolTipModel? = null, val dialog: InstructionDialogModel? = null)

/**
 * When touches on the carousel are ignored: while covered, or in a pocket darker than the threshold;
 * taps on the items of [blockedItemIds] count as blocked content.
 */
data class GestureBlockConfig(
    val isEnabled: Boolean,
    val isProximityDetectionEnabled: Boolean,
    val pocketModeThreshold: Float? = null,
    val blockedItemIds: List<String>? = null,
)
