/*
 * Keeps the screen-off receiver registered for as long as the service lives, because the platform
 * delivers ACTION_SCREEN_OFF only to receivers registered at run time. `onStartCommand` optionally
 * promotes the service to the foreground, registers the receiver once and asks to be restarted
 * after a kill. `onDestroy` undoes the registration.
 */
package com.lanvora.headlines.v2.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.lanvora.headlines.v2.receivers.LockScreenStartReceiver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Keeps the app listening for the screen turning off (LockScreenStartReceiver) while the lock
 * screen is enabled; started as a foreground service where the platform requires it.
 */
@AndroidEntryPoint(Service::class)
class LockScreenService : Hilt_LockScreenService() {

    @Inject lateinit var lockScreenStartReceiver: LockScreenStartReceiver

    /**
     * Guards against repeated `onStartCommand` calls, which would otherwise register the same
     * receiver again.
     */
    private var receiverRegistered = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart delivers a null intent, so a restarted service does not go to the
        // foreground unless it is started again with the extra.
        if (intent?.getBooleanExtra(EXTRA_FOREGROUND, false) == true) {
            startForeground(NOTIFICATION_ID, notification())
        }
        if (!receiverRegistered) {
            ContextCompat.registerReceiver(
                this, lockScreenStartReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF), ContextCompat.RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
        }
        // START_STICKY has the system recreate the service after it is killed, which registers the
        // receiver again.
        return START_STICKY
    }

    override fun onDestroy() {
        if (receiverRegistered) unregisterReceiver(lockScreenStartReceiver)
        super.onDestroy()
    }

    private fun notification(): Notification {
        val manager = getSystemService(NotificationManager::class.java)!!
        // Creating a channel that already exists does not add a second one, so calling this on
        // every foreground start is harmless. MIN importance keeps the notification quiet.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_MIN))
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_lock)
            .build()
    }

    companion object {
        const val EXTRA_FOREGROUND = "foreground"
        private const val CHANNEL_ID = "lock_screen_service"
        private const val NOTIFICATION_ID = 1001
    }
}
