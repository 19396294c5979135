package com.lanvora.headlines.v2.features.lockscreen.navigation

import android.app.Activity
import android.app.KeyguardManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dismisses the keyguard over an activity, then runs the given action.
 */
@Singleton
class DeviceUnlocker @Inject constructor() {

    fun dismissKeyguard(activity: Activity, onDismissed: () -> Any?) {
        val keyguardManager = activity.getSystemService(KeyguardManager::class.java)
        if (keyguardManager == null || !keyguardManager.isKeyguardLocked) {
            onDismissed()
            return
        }
        keyguardManager.requestDismissKeyguard(activity, object : KeyguardManager.KeyguardDismissCallback() {
            override fun onDismissSucceeded() {
                onDismissed()
            }
        })
    }

    /** What runs once the device is unlocked. */
    enum class PostUnlockAction { RequestPlayStoreReview }
}
