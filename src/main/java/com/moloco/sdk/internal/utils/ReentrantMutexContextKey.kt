package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/**
 * [CoroutineContext.Key] for [CoroutineContextElement].
 */
internal data class ReentrantMutexContextKey(
    val mutex: Mutex
) : CoroutineContext.Key<CoroutineContextElement>
