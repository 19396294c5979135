package com.lanvora.sharelibs.core.util

import javax.inject.Inject

/**
 * The wall-clock time in milliseconds; TMobileEventsImpl reads it as getCurrentTime(),
 * TMobileEventsRepository as getCurrentTimeMillis().
 */
class SystemTimeUtil @Inject constructor() {
    fun getCurrentTime(): Long = System.currentTimeMillis()

    fun getCurrentTimeMillis(): Long = getCurrentTime()
}
