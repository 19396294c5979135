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

/** Where the lock screen's clock stands and how it shows the time. */
enum class ClockFormatAndPosition { STANDARD_LEFT, STANDARD_CENTER, STANDARD_RIGHT, LARGE_LEFT, LARGE_CENTER, LARGE_RIGHT }

/** The widgets the user chose for the lock screen. */
data class WidgetsCustomizationModel(val widgets: List<String> = emptyList())
