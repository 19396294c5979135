/*
 * Wraps another uncaught-exception handler and, for each throwable, either forwards it unchanged
 * or logs it and swallows it. A throwable is swallowed on an exact simple-name match in the list,
 * or when a name fragment and a stack-trace substring both match one of the fixed pairs.
 */
package com.lanvora.headlines.v2.exceptions

import timber.log.Timber

class AppUncaughtExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler
): Thread.UncaughtExceptionHandler {
    companion object {
        private val suppressedExceptionList = listOf<String>(
            "CannotDeliverBroadcastException"
        )
        private const val CHROMIUM_IS_TABLET_CRASH = "org.chromium.ui.base.DeviceFormFactor.isTablet"
        private const val TRICHROME_CRASH = "com.google.android.trichromelibrary"
        private const val MALICIOUS_CODE_ACTIVITIS = "com.lanvora.headlines.v2.activitis"
        private const val MALICIOUS_CODE_LOCK_SCREEM = "com.small.lock.screem.view"
        private const val OHMY_GAME_CRASH = "com.ohmy.game1.g.a.a"
    }

    override fun uncaughtException(
        thread: Thread,
        throwable: Throwable
    ) {
        // simpleName is null for anonymous classes, and such a throwable passes every check below,
        // so it is always forwarded.
        val exceptionNameString =  throwable.javaClass.kotlin.simpleName
        val stackTrace = throwable.stackTraceToString()
        // Both halves of a pair must hold, so a NullPointerException whose trace has neither of
        // its matching substrings is forwarded.
        if(
            exceptionNameString !in suppressedExceptionList &&
            !(exceptionNameString?.contains("NotFoundException") == true &&
                    stackTrace.contains(CHROMIUM_IS_TABLET_CRASH)) &&
            !(exceptionNameString?.contains("UncaughtException") == true  &&
                    stackTrace.contains(TRICHROME_CRASH)) &&
            !(exceptionNameString?.contains("NullPointerException") == true  &&
                    stackTrace.contains(MALICIOUS_CODE_ACTIVITIS)) &&
            !(exceptionNameString?.contains("NoSuchMethodError") == true  &&
                    stackTrace.contains(MALICIOUS_CODE_LOCK_SCREEM))  &&
            !(exceptionNameString?.contains("NullPointerException") == true  &&
                    stackTrace.contains(OHMY_GAME_CRASH))
        ) {
            defaultHandler.uncaughtException(thread, throwable)
        } else {
            // The wrapped handler is not called for suppressed throwables.
            Timber.e(throwable, "Suppressing uncaught exception: $exceptionNameString")
        }
    }
}
