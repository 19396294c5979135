package com.lanvora.headlines.v2.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanvora.headlines.v2.core.utils.LockScreenServiceUtil
import com.lanvora.headlines.v2.di.modules.CoroutineScopeIo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Registered in the manifest for ACTION_BOOT_COMPLETED: brings the lock-screen service back after
 * the device restarts (LockScreenServiceUtil starts it only while the lock screen is enabled).
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class BootCompletedReceiver : Hilt_BootCompletedReceiver() {

    @Inject lateinit var lockScreenServiceUtil: LockScreenServiceUtil
    @Inject @CoroutineScopeIo lateinit var coroutineScopeIo: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            coroutineScopeIo.launch { lockScreenServiceUtil.startLockScreenService() }
        }
    }
}
