package com.lanvora.headlines.v2.features.lockscreen.view

import android.app.Activity
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.navigation.LockScreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import timber.log.Timber

/**
 * Closes the lock screen's activity: [removeTask] also takes its task out of the recent apps.
 * [isUnlocked] tells the log whether the device was unlocked first.
 */
fun dismissLockscreen(activity: Activity, isUnlocked: Boolean, removeTask: Boolean) {
    Timber.d("Dismissing lock screen, unlocked: $isUnlocked")
    if (removeTask) activity.finishAndRemoveTask() else activity.finish()
}

/**
 * The side effects every lock screen handles alike: a dismiss closes the lock screen, an unlock
 * dismisses the keyguard and then closes it. Any other effect goes to [sideEffectHandler].
 */
@Suppress("UNUSED_PARAMETER")
suspend fun handleLockScreenSideEffects(
    activity: Activity,
    currentSideEffect: LockScreenSideEffects,
    navigation: LockScreenNavigation,
    deviceUnlocker: DeviceUnlocker,
    onAction: (LockScreenAction) -> Unit,
    sideEffectHandler: suspend () -> Unit,
) {
    when (currentSideEffect) {
        LockScreenSideEffects.Dismiss -> dismissLockscreen(activity, false, false)
        is LockScreenSideEffects.Unlock -> deviceUnlocker.dismissKeyguard(activity) { dismissLockscreen(activity, true, false) }
        else -> sideEffectHandler()
    }
}
