package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvora.headlines.v2.core.ui.resources.LocalCoilImageLoaderProvider
import com.lanvora.headlines.v2.core.ui.resources.rememberCoilImageLoaderProvider
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.CustomizableLockscreenElement
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentStyle
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

/** The test tag of the customization overlay. */
const val CUSTOMIZATION_OVERLAY_TAG = "lockscreen_customization_overlay"

/**
 * The lock screen's customization overlay, shown while [isCustomizationOverlayEnabled] is true: the
 * clock in [clockSettings], the chosen widgets and the [leftShortcut] and [rightShortcut] as the
 * lock screen will show them. A tap on one opens its sheet (clock format and position, widgets, a
 * shortcut); the choices made there are shown at once and handed to [mainLockscreenViewAction] as
 * [LockScreenAction.LockscreenCustomization.OnCustomizationSaved] when Done closes the overlay;
 * Cancel closes it without them. The hint of [lockescreenTooltipState] shows until a sheet opens.
 * The notifications settings ([showNotifications], [isNotificationPermissionGranted],
 * [statusBarNotification], [appName]) are not edited here.
 */
@Composable
fun LockscreenCustomizationOverlay(
    modifier: Modifier,
    isCustomizationOverlayEnabled: MutableState<Boolean>,
    lockescreenTooltipState: MutableState<Boolean>,
    lockScreenBottomContentStyle: LockScreenBottomContentStyle,
    clockSettings: ClockFormatAndPosition,
    leftShortcut: BottomShortcut,
    rightShortcut: BottomShortcut,
    widgets: WidgetsCustomizationModel?,
    showNotifications: State<Boolean>,
    isNotificationPermissionGranted: Boolean,
    statusBarNotification: List<Drawable>,
    appName: String,
    mainLockscreenViewAction: (LockScreenAction) -> Unit,
) {
    if (!isCustomizationOverlayEnabled.value) return
    val context = LocalContext.current
    // The choices made in this showing of the overlay, starting from the kept ones.
    val selectedClock = remember(clockSettings) { mutableStateOf(clockSettings) }
    val selectedLeftShortcut = remember(leftShortcut) { mutableStateOf(leftShortcut) }
    val selectedRightShortcut = remember(rightShortcut) { mutableStateOf(rightShortcut) }
    val selectedWidgets = remember(widgets) { mutableStateOf(widgets?.widgets.orEmpty()) }
    val activeElement = remember { mutableStateOf(CustomizableLockscreenElement.NONE) }
    val widgetsError = remember { mutableStateOf<String?>(null) }
    val open = { element: CustomizableLockscreenElement ->
        lockescreenTooltipState.value = false
        widgetsError.value = null
        activeElement.value = element
    }
    val close = { save: Boolean ->
        if (save) {
            mainLockscreenViewAction(
                LockScreenAction.LockscreenCustomization.OnCustomizationSaved(
                    selectedClock.value,
                    selectedLeftShortcut.value,
                    selectedRightShortcut.value,
                    selectedWidgets.value,
                ),
            )
        }
        activeElement.value = CustomizableLockscreenElement.NONE
        isCustomizationOverlayEnabled.value = false
    }
    val editableOutline = Modifier.border(1.dp, Color.White.copy(alpha = 0.6f), RoundedCornerShape(12.dp))

    CompositionLocalProvider(LocalCoilImageLoaderProvider provides rememberCoilImageLoaderProvider()) {
        Box(
            modifier = modifier
                .testTag(CUSTOMIZATION_OVERLAY_TAG)
                .background(Color(0xE6101418))
                // A tap beside the elements closes the open sheet; the lock screen below gets none.
                .pointerInput(Unit) { detectTapGestures { activeElement.value = CustomizableLockscreenElement.NONE } },
        ) {
            Column(modifier = Modifier.fillMaxSize().statusBarsPadding().padding(16.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { close(false) }) {
                        Text(stringResource(R.string.customization_cancel), color = Color.White)
                    }
                    Text(
                        text = stringResource(R.string.customize_lockscreen),
                        color = Color.White,
                        fontSize = 16.sp,
                        modifier = Modifier.weight(1f),
                    )
                    TextButton(onClick = { close(true) }) {
                        Text(stringResource(R.string.customization_done), color = Color(0xFF8AB4F8))
                    }
                }
                if (lockescreenTooltipState.value) {
                    Text(
                        text = stringResource(R.string.customization_hint),
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 12.sp,
                        modifier = Modifier.padding(vertical = 8.dp),
                    )
                }
                TimeAndDateConfigurable(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .testTag(CLOCK_REF_ID)
                        .clickable { open(CustomizableLockscreenElement.CLOCK) },
                    clockFormatAndPosition = selectedClock.value,
                    isPreview = false,
                    isEditable = true,
                )
                Box(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .heightIn(min = 56.dp)
                        .then(editableOutline)
                        .testTag(WIDGETS_REF_ID)
                        .clickable { open(CustomizableLockscreenElement.WIDGETS) }
                        .padding(8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    LockscreenWidgetsTray(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.add_widgets),
                        backgroundColor = Color(0x59FFFFFF),
                        selectedWidgets = selectedWidgets.value,
                        canBeRemoved = true,
                        isInCustomizationOverlay = true,
                        onRemove = { widget -> selectedWidgets.value = selectedWidgets.value - widget },
                        alignment = clockHorizontalAlignment(selectedClock.value),
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    BottomShortcutConfigurable(
                        modifier = editableOutline.testTag(CustomizableLockscreenElement.LEFT_SHORTCUT.label),
                        icon = selectedLeftShortcut.value.icon,
                        style = lockScreenBottomContentStyle.buttonStyle,
                        isActive = false,
                        disabledIcon = selectedLeftShortcut.value.toggledIcon,
                        shortcutClick = { open(CustomizableLockscreenElement.LEFT_SHORTCUT) },
                    )
                    BottomShortcutConfigurable(
                        modifier = editableOutline.testTag(CustomizableLockscreenElement.RIGHT_SHORTCUT.label),
                        icon = selectedRightShortcut.value.icon,
                        style = lockScreenBottomContentStyle.buttonStyle,
                        isActive = false,
                        disabledIcon = selectedRightShortcut.value.toggledIcon,
                        shortcutClick = { open(CustomizableLockscreenElement.RIGHT_SHORTCUT) },
                    )
                }
            }
            if (activeElement.value != CustomizableLockscreenElement.NONE) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(Color(0xFF1C1C1E), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                        // Taps on the sheet stay on it.
                        .pointerInput(Unit) { detectTapGestures { } }
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = 16.dp),
                ) {
                    when (activeElement.value) {
                        CustomizableLockscreenElement.CLOCK -> {
                            Box(modifier = Modifier.padding(horizontal = 16.dp)) { ClockCustomizationBottomSheetTitle() }
                            ClockCustomizationBottomSheetContent(savedOption = selectedClock.value) { option ->
                                selectedClock.value = option
                                mainLockscreenViewAction(
                                    LockScreenAction.LockscreenCustomization.OnOptionClick(CustomizableLockscreenElement.CLOCK.label, option.name),
                                )
                            }
                        }

                        CustomizableLockscreenElement.LEFT_SHORTCUT, CustomizableLockscreenElement.RIGHT_SHORTCUT -> {
                            val right = activeElement.value == CustomizableLockscreenElement.RIGHT_SHORTCUT
                            ShortcutsCustomizationBottomSheetContent(
                                leftShortcut = selectedLeftShortcut.value,
                                rightShortcut = selectedRightShortcut.value,
                                customizingRightShortcut = right,
                                onSelectNewOption = if (right) {
                                    ShortcutSelectedRightHandler(selectedRightShortcut, mainLockscreenViewAction, activeElement, context)
                                } else {
                                    ShortcutSelectedLeftHandler(selectedLeftShortcut, mainLockscreenViewAction, activeElement, context)
                                },
                            )
                        }

                        CustomizableLockscreenElement.WIDGETS -> if (widgets != null) {
                            Box(modifier = Modifier.padding(horizontal = 16.dp)) { LockscreenWidgetsCustomizationBottomSheetTitle(widgets) }
                            LockscreenWidgetsCustomizationBottomSheetContent(
                                widgetsCustomizationModel = widgets,
                                savedWidgets = selectedWidgets.value,
                                onWidgetListChanged = { selectedWidgets.value = it },
                                onAddButtonClick = { mainLockscreenViewAction(LockScreenAction.LockscreenCustomization.OnAddMoreWidgetsButtonClicked) },
                                onWidgetRemoved = {},
                                onError = { widgetsError.value = it?.message },
                            )
                            widgetsError.value?.let { message ->
                                Text(
                                    text = message,
                                    color = Color(0xFFFF8A80),
                                    fontSize = 12.sp,
                                    modifier = Modifier.padding(16.dp),
                                )
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
