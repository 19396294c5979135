/*
 * Handles only ACTION_LOCALE_CHANGED and ignores every other action, logging a debug line. As a
 * singleton, the same instance is reused wherever it is registered.
 */
package com.lanvora.headlines.v2.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Registered by MainApp for ACTION_LOCALE_CHANGED.
 */
@Singleton
class LocaleChangedReceiver @Inject constructor() : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
            Timber.d("Locale changed")
        }
    }
}
