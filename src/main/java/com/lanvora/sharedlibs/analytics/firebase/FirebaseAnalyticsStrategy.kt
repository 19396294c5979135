package com.lanvora.sharedlibs.analytics.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvora.sharedlibs.analytics.core.AnalyticsEvent
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Sends analytics events to Firebase Analytics, each parameter as text; null parameters are left out. */
@Singleton
class FirebaseAnalyticsStrategy @Inject constructor(
    @ApplicationContext private val context: Context,
) : AnalyticsStrategy {
    private val analytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun track(event: AnalyticsEvent) {
        val params = Bundle()
        event.params.forEach { (key, value) -> value?.let { params.putString(key, it.toString()) } }
        analytics.logEvent(event.name, params)
    }
}
