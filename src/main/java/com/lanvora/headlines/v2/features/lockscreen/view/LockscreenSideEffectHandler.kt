package com.lanvora.headlines.v2.features.lockscreen.view

import android.app.Activity
import timber.log.Timber

/**
 * Closes the lock screen's activity: [removeTask] also takes its task out of the recent apps.
 * [isUnlocked] tells the log whether the device was unlocked first.
 */
fun dismissLockscreen(activity: Activity, isUnlocked: Boolean, removeTask: Boolean) {
    Timber.d("Dismissing lock screen, unlocked: $isUnlocked")
    if (removeTask) activity.finishAndRemoveTask() else activity.finish()
}
