/*
 * Mirrors the left-shortcut handler for the right slot: it writes selectedRightShortcut and then
 * sends OnOptionClick with the active element's label and the shortcut's resolved text.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import android.content.Context

import androidx.compose.runtime.MutableState

import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.CustomizableLockscreenElement
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

class ShortcutSelectedRightHandler(
    private val selectedRightShortcut: MutableState<BottomShortcut>,
    private val doAction: Function1<LockScreenAction, Unit>,
    private val activeCustomizableElement: MutableState<CustomizableLockscreenElement>,
    private val context: Context
) : Function1<BottomShortcut, Unit> {
    override fun invoke(shortcut: BottomShortcut): Unit {
        // Because this write comes first, a failing getString below still leaves the new right
        // shortcut stored.
        this.selectedRightShortcut.value = shortcut
        // The element label is read from activeCustomizableElement at call time, so it names
        // whichever element is active when the pick happens.
        doAction.invoke(
            LockScreenAction.LockscreenCustomization.OnOptionClick(
                activeCustomizableElement.value.label,
                context.getString(shortcut.label)
            )
        )
    }
}
