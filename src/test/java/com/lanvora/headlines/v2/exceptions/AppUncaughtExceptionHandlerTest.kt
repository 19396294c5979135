/*
 * Checks which uncaught exceptions AppUncaughtExceptionHandler swallows and which it forwards to
 * the handler it wraps, here a lambda that records each one it receives.
 */
package com.lanvora.headlines.v2.exceptions

import org.junit.Assert.assertEquals
import org.junit.Test

class AppUncaughtExceptionHandlerTest {
    private val forwarded = mutableListOf<Throwable>()
    private val handler = AppUncaughtExceptionHandler { _, throwable -> forwarded += throwable }

    /**
     * Replaces the stack with a single frame of the given class, which is all the handler's stack
     * matching can see.
     */
    private fun throwableFrom(frameClass: String, throwable: Throwable) = throwable.apply {
        stackTrace = arrayOf(StackTraceElement(frameClass, "run", "X.java", 1))
    }

    @Test
    fun knownCrashSignaturesAreSuppressedAndOthersForwarded() {
        // Declared locally, so only its simple name matches the known crash, not its package.
        class CannotDeliverBroadcastException : RuntimeException()
        handler.uncaughtException(Thread.currentThread(), CannotDeliverBroadcastException())
        handler.uncaughtException(
            Thread.currentThread(),
            throwableFrom("org.chromium.ui.base.DeviceFormFactor.isTablet", android.content.res.Resources.NotFoundException())
        )
        handler.uncaughtException(
            Thread.currentThread(),
            throwableFrom("com.ohmy.game1.g.a.a", NullPointerException())
        )
        // None of the three known signatures reaches the wrapped handler.
        assertEquals(0, forwarded.size)

        // The same name without its stack marker, and an unrelated crash, still reach the default handler.
        val plainNpe = throwableFrom("com.lanvora.headlines.v2.MainApp", NullPointerException())
        val other = IllegalStateException("boom")
        handler.uncaughtException(Thread.currentThread(), plainNpe)
        handler.uncaughtException(Thread.currentThread(), other)
        // Forwarded in call order, each as the same object.
        assertEquals(listOf(plainNpe, other), forwarded)
    }
}
