package com.lanvora.headlines.v2.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lanvora.headlines.v2.core.utils.LockscreenLauncherUtil
import com.lanvora.headlines.v2.data.utils.AlarmOrReminderDetector
import com.lanvora.headlines.v2.data.utils.IncomingCallDetector
import com.lanvora.headlines.v2.di.modules.CoroutineScopeMain
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * Registered by MainApp for the screen turning off, the moment the lock screen is shown: it opens
 * the lock screen (LockscreenLauncherUtil picks how), unless a call keeps the system busy (the
 * screen goes off at the ear) or an alarm or reminder is showing.
 */
@Singleton
class LockScreenStartReceiver @Inject constructor(
    private val lockscreenLauncherUtil: LockscreenLauncherUtil,
    private val incomingCallDetector: IncomingCallDetector,
    private val alarmOrReminderDetector: AlarmOrReminderDetector,
    @CoroutineScopeMain scope: CoroutineScope,
) : BroadcastReceiver() {
    /** The call's busy state, followed through the audio mode's changes (API 31 and above). */
    private val systemBusy: StateFlow<Boolean>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        incomingCallDetector.observeSystemBusy().stateIn(scope, SharingStarted.Eagerly, incomingCallDetector.isSystemBusy())
    } else {
        null
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            if ((systemBusy?.value ?: incomingCallDetector.isSystemBusy()) || alarmOrReminderDetector.isAlarmOrReminderActive.value) {
                Timber.d("Screen off: the system is busy, no lock screen start")
                return
            }
            Timber.d("Screen off: lock screen start")
            lockscreenLauncherUtil.launchForState()
        }
    }
}
