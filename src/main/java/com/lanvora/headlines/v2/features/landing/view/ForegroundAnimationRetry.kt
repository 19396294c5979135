package com.lanvora.headlines.v2.features.landing.view

import kotlin.math.max
import kotlin.math.pow
import kotlinx.coroutines.delay

// Exponential backoff capped at 30 seconds; no further retry from the fifth attempt on.
internal suspend fun foregroundAnimationRetry(attempt: Int, cause: Throwable): Boolean {
    // Worked example: attempt 1 gives 500 ms, attempt 3 gives 2000 ms, and attempt 7 would give
    // 32000 ms, capped to 30000 ms.
    fun backoffMillis(
        baseDelay: Long = BASE_DELAY_MS,
        maxDelay: Long = MAX_DELAY_MS,
        exponentialFactor: Double = 2.0
    ): Long {
        // An attempt of 0 or less is treated as 1, so the exponent is never negative.
        val exponentFixed = max(1, attempt)
        val delay = baseDelay * exponentialFactor.pow(exponentFixed - 1)
        return minOf(delay.toLong(), maxDelay)
    }

    // The delay runs even on the final attempt, before false is returned.
    delay(backoffMillis())
    return attempt < 5
}
