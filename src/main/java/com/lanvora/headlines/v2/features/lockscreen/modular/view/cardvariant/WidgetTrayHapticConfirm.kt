/*
 * Widget tray click handler that, for the chosen widget model, logs, plays confirm haptic
 * feedback, then sends an OnWidgetClick action carrying that model through doAction.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.lanvora.headlines.v2.core.ui.haptic.performConfirmFeedback
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetConfigModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import timber.log.Timber

internal class WidgetTrayHapticConfirm(
  private val hapticFeedback: HapticFeedback,
  private val doAction: (LockScreenAction) -> Unit,
) : (WidgetConfigModel) -> Unit {
  override fun invoke(model: WidgetConfigModel) {
    Timber.d("Widget Tray - Haptic feedback - Confirm")
    hapticFeedback.performConfirmFeedback()
    // The model passed in is wrapped and sent as is, one action per call.
    doAction(LockScreenAction.LockscreenCustomization.OnWidgetClick(model))
  }
}
