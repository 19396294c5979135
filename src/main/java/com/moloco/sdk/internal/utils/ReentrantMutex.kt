package com.moloco.sdk.internal.utils

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs the given [action] while holding [mutex], allowing [mutex] to be reentrant.
 *
 * This works by marking the coroutine context with an element keyed by [mutex].
 */
internal suspend fun <T> withReentrantLock(
    mutex: Mutex,
    action: suspend () -> T
): T {
    // Equal keys come from equal mutexes, because the key is a data class, so a nested call on the
    // same mutex finds the marker added by the outer call.
    val key = ReentrantMutexContextKey(mutex)
    // Skipping the lock here is what makes it reentrant, since a second withLock on a held Mutex
    // would suspend forever.
    return if (coroutineContext[key] != null) {
        action()
    } else {
        // The marker is added before locking, so every call made inside the action sees it.
        withContext(CoroutineContextElement(key)) {
            mutex.withLock {
                action()
            }
        }
    }
}
