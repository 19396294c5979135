package com.lanvora.headlines.v2.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanvora.headlines.v2.core.utils.LockscreenLauncherUtil
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Registered by MainApp for the screen turning off, the moment the lock screen is shown: it opens
 * the lock screen (LockscreenLauncherUtil picks how).
 */
@Singleton
class LockScreenStartReceiver @Inject constructor(
    private val lockscreenLauncherUtil: LockscreenLauncherUtil,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            Timber.d("Screen off: lock screen start")
            lockscreenLauncherUtil.launchForState()
        }
    }
}
