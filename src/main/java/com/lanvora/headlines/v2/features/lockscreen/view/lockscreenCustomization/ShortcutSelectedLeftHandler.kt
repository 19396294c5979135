/*
 * Handles a pick of the left bottom shortcut. It stores the pick, then reports an OnOptionClick
 * action that pairs the active element's label with the shortcut's label text.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import android.content.Context

import androidx.compose.runtime.MutableState

import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.CustomizableLockscreenElement
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

class ShortcutSelectedLeftHandler(
    private val selectedLeftShortcut: MutableState<BottomShortcut>,
    private val doAction: Function1<LockScreenAction, Unit>,
    private val activeCustomizableElement: MutableState<CustomizableLockscreenElement>,
    private val context: Context
) : Function1<BottomShortcut, Unit> {
    override fun invoke(shortcut: BottomShortcut): Unit {
        // The state is written before doAction runs, so anything doAction triggers already sees
        // the new left shortcut.
        this.selectedLeftShortcut.value = shortcut
        // context.getString needs shortcut.label to be a valid string resource id. If it is not,
        // Resources.NotFoundException is thrown after the state has already changed.
        doAction.invoke(
            LockScreenAction.LockscreenCustomization.OnOptionClick(
                activeCustomizableElement.value.label,
                context.getString(shortcut.label)
            )
        )
    }
}
