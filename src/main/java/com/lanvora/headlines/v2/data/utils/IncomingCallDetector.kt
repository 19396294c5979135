package com.lanvora.headlines.v2.data.utils

import android.content.Context
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

/** Tells whether a call keeps the system busy (ringing, in a call or in a VoIP call). */
@Singleton
class IncomingCallDetector @Inject constructor(
    @ApplicationContext context: Context,
) {
    val audioManager: AudioManager = context.getSystemService(AudioManager::class.java)!!

    fun isSystemBusy(): Boolean = isSystemBusy(audioManager)

    /** The busy state now and on every audio mode change (API 31 and above). */
    @RequiresApi(Build.VERSION_CODES.S)
    fun observeSystemBusy(): Flow<Boolean> = callbackFlow {
        val listener = CallModeChangeListener(this@IncomingCallDetector, this)
        trySend(isSystemBusy())
        audioManager.addOnModeChangedListener(Runnable::run, listener)
        awaitClose {
            audioManager.removeOnModeChangedListener(listener)
            Timber.tag("IncomingCallDetector")
            Timber.d("Monitor stopped: Listener removed")
        }
    }

    companion object {
        @JvmStatic
        fun isSystemBusy(audioManager: AudioManager): Boolean = when (audioManager.mode) {
            AudioManager.MODE_RINGTONE, AudioManager.MODE_IN_CALL, AudioManager.MODE_IN_COMMUNICATION -> true
            else -> false
        }
    }
}
