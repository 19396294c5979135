package com.lanvora.headlines.v2.base.analytics

import com.lanvora.headlines.v2.BuildConfig
import javax.inject.Inject
import timber.log.Timber

/**
 * Logs at start how this build is integrated (its flavour and carrier).
 */
class IntegrationMethodLogger @Inject constructor() {
    fun log() {
        Timber.i("Integration method: flavour=${BuildConfig.FLAVOR}")
    }
}
