/*
 * Launches a coroutine on the IO scope that collects the carrier configuration and starts or
 * flushes T-Mobile events whenever the enabled flag changes. The eventsStarted field remembers the
 * last state applied, so repeated emissions with the same flag do nothing. A null configuration or
 * a null events config counts as disabled.
 */
package com.lanvora.headlines.v2

import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository
import com.lanvora.headlines.v2.di.modules.CoroutineScopeIo
import com.lanvora.headlines.v2.initializer.AppFlavourInitializer
import com.lanvora.sharedlibs.mobile.events.tmobile.TMobileEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import timber.log.Timber

class MetroAppFlavourInitializer @Inject constructor(
    private val tmobileEvents: TMobileEvents,
    private val lockscreenConfigurationRepository: LockscreenConfigurationRepository,
    @CoroutineScopeIo private val coroutineScopeIo: CoroutineScope,
) : AppFlavourInitializer {

    override fun init() {
        // init returns at once, and collection continues until the flow completes or the scope is
        // cancelled.
        coroutineScopeIo.launch {
            observeTMobileEventsConfiguration()
        }
        Timber.d("T-Mobile events initialized")
    }

    /**
     * Starts false, so the first emission with the flag enabled calls sendEvents.
     */
    private var eventsStarted = false

    /**
     * Starts or stops the T-Mobile events whenever the carrier configuration's events flag changes.
     */
    private suspend fun observeTMobileEventsConfiguration() {
        lockscreenConfigurationRepository
            .observeCarrierConfig()
            .collect { configuration ->
                val isGloballyConfigured = configuration?.tMobileEventsConfig?.isEnabled == true
                // Example: emissions true, true, false call sendEvents once and then flushEvents
                // once.
                if (isGloballyConfigured && !eventsStarted) {
                    eventsStarted = true
                    tmobileEvents.sendEvents()
                    Timber.d("T-Mobile events started")
                } else if (!isGloballyConfigured && eventsStarted) {
                    eventsStarted = false
                    tmobileEvents.flushEvents()
                    Timber.d("T-Mobile events stopped")
                }
            }
    }
}
