package com.lanvora.sharedlibs.analytics.backend.utils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Schedules recovery of unsent analytics events; injected into MainApp (no member of it is called in the code at hand).
 */
@Singleton
class EventsRecoveryWorkerUtil @Inject constructor()
