package com.lanvora.headlines.v2.core.utils

import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The clock the app reads (view-to-click times, in-app review intervals).
 */
class TimeUtil @Inject constructor() {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** Interval settings (in-app review initial delay, repeat interval) are counted in days. */
    fun toMillis(days: Int): Long = TimeUnit.DAYS.toMillis(days.toLong())
}
