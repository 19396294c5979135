/*
 * Wraps an action callback so that backend item clicks get their gesture-info flags set before the
 * action is forwarded. The flags come from the handler's captured settings and from the current
 * values of its state holders. They are written onto the click's own gestureInfo object, so the
 * receiver of the action sees them. Other actions pass through unchanged.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OnBackendModularItemClicked
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

/**
 * Fills in the gesture blocking flags of a clicked backend item before passing the action on.
 */
class ModularItemClickHandler(
    private val viewState: ModularCardLockscreenViewState,
    private val onAction: (LockScreenAction) -> Unit,
    private val minTimestampMillis: Long?,
    private val isGestureEnabled: Boolean,
    private val isSwipeEnabled: Boolean,
    private val swipeEnabledState: MutableState<Boolean>,
    private val pressedState: MutableState<Boolean>,
    private val tagsState: State<List<Float>>,
) : Function1<LockScreenAction, Unit> {
    override fun invoke(action: LockScreenAction) {
        if (action is OnBackendModularItemClicked) {
            // A missing config or missing id list counts as not blocked, because null is never
            // equal to true.
            val isBlockedByInteractionGestures =
                viewState.gestureBlockConfig?.blockedItemIds?.contains(action.item.id) == true
            action.item.gestureInfo?.let {
                // A null minTimestampMillis turns this filter off. With a minimum of 1000, a touch
                // at 999 ms is blocked and a touch at 1000 ms is not.
                val isBlockedByTouchTimeFilter = minTimestampMillis?.let { expires ->
                    it.touchTimeMs < expires
                } == true

                it.blockedByLongPressFilter = isGestureEnabled && it.isLongPress
                it.blockedByProximitySensor = isSwipeEnabled && swipeEnabledState.value
                it.blockedByLightAndAccelerometerSensors = pressedState.value
                it.blockedByTouchTimeFilter = isBlockedByTouchTimeFilter
                it.isBlockedContent = isBlockedByInteractionGestures
                it.deviceOrientation = tagsState.value
            }
        }
        // The action is forwarded in every case, including when gestureInfo is null.
        onAction.invoke(action)
    }
}
