package com.lanvora.headlines.v2.core.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Each value is passed on [timeMillis] after it arrives. */
fun <T> Flow<T>.withDelay(timeMillis: Long): Flow<T> = onEach { delay(timeMillis) }
