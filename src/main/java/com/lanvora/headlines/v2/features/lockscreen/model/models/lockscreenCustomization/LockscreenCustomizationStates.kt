package com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

/** The lock screen's customization panels: which one is open, if any, and the overlay over them. */
class LockscreenCustomizationStates(active: String? = null) {
    /** The open panel's name; null while none is open. */
    val activeCustomization: MutableState<String?> = mutableStateOf(active)

    /** Whether the customization overlay is shown. */
    val customizationState: MutableState<Boolean> = mutableStateOf(false)

    /** The overlay flag under the names the lock-screen layouts read it by. */
    val isEnabledState: MutableState<Boolean>
        get() = customizationState
    val isLockscreenCustomizationDisplayed: MutableState<Boolean>
        get() = customizationState
    val isCustomizationOverlayVisible: MutableState<Boolean>
        get() = customizationState

    /** Whether the overlay's hint on how to edit an element is shown. */
    val tooltipState: MutableState<Boolean> = mutableStateOf(true)

    /** While true, the lock screen's own gestures are ignored (a sheet is being dragged). */
    val isIgnoreGestureModeActive: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the add-widgets dialog is open. */
    val addWidgetsDialogState: MutableState<Boolean> = mutableStateOf(false)

    fun customizationOpenState(): MutableState<Boolean> = customizationState

    fun cancelCustomization() {
        customizationState.value = false
        hideAll()
    }

    fun hideAll() {
        activeCustomization.value = null
    }

    companion object {
        val saver: Saver<LockscreenCustomizationStates, String> = Saver(
            save = { it.activeCustomization.value.orEmpty() },
            restore = { LockscreenCustomizationStates(it.ifEmpty { null }) },
        )
    }
}

/** Where the lock screen's clock stands and whether its hours and minutes are stacked. */
enum class ClockFormatAndPosition {
    STANDARD_LEFT, STANDARD_CENTRE, STANDARD_RIGHT, STACKED_LEFT, STACKED_CENTRE, STACKED_RIGHT;

    fun isStacked(): Boolean = this == STACKED_LEFT || this == STACKED_CENTRE || this == STACKED_RIGHT

    fun isLeftAligned(): Boolean = this == STANDARD_LEFT || this == STACKED_LEFT

    fun isRightAligned(): Boolean = this == STANDARD_RIGHT || this == STACKED_RIGHT
}

/** The lock-screen elements the customization overlay edits, each with the label it is tracked by. */
enum class CustomizableLockscreenElement(val label: String) {
    NONE("none"),
    CLOCK("clock"),
    WIDGETS("widgets"),
    NOTIFICATIONS("notifications"),
    LEFT_SHORTCUT("left_shortcut"),
    RIGHT_SHORTCUT("right_shortcut"),
}

/** One widget the lock screen can show: [image] is its icon's address, [deeplink] what a tap opens. */
data class WidgetConfigModel(
    val id: Long,
    val title: String,
    val image: String,
    val deeplink: String,
)

/** The widgets sheet's add-more button. */
data class WidgetAddMoreButton(val addMoreText: String, val deeplink: String)

/**
 * The widgets customization: the [widgetList] to choose from, with its [title], and the [widgets]
 * the user chose, at most MAX_SELECTED_WIDGETS of them.
 */
data class WidgetsCustomizationModel(
    val title: String,
    val widgetList: List<WidgetConfigModel>,
    val widgetAddMoreButton: WidgetAddMoreButton? = null,
    val widgets: List<WidgetConfigModel> = emptyList(),
) {
    /** The tray's header on the lock screen. */
    val header: String
        get() = title
}
