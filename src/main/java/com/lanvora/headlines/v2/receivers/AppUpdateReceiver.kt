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
 * Registered in the manifest for ACTION_MY_PACKAGE_REPLACED: brings the lock-screen service back after
 * the program is updated (LockScreenServiceUtil starts it only while the lock screen is enabled).
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class AppUpdateReceiver : Hilt_AppUpdateReceiver() {

    @Inject lateinit var lockScreenServiceUtil: LockScreenServiceUtil
    @Inject @CoroutineScopeIo lateinit var coroutineScopeIo: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            coroutineScopeIo.launch { lockScreenServiceUtil.startLockScreenService() }
        }
    }
}
