package com.lanvora.headlines.v2.base.helpers

import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Funnel of the intents that open app screens; MainApp initialises it at start.
 */
@Singleton
class ScreenIntentFunnel @Inject constructor() {
    var initialized = false
        private set

    fun init() {
        initialized = true
        Timber.d("Screen intent funnel initialised")
    }
}
