/*
 * Acts as a coroutine context element registered under the CoroutineExceptionHandler key. It logs
 * every uncaught exception it receives through Timber at error level, with the throwable attached.
 */
package com.lanvora.headlines.v2.core.ui.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class DefaultBuildExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Timber.e(exception, "Orbit exception: " + exception.message + " \n " + exception.stackTrace)
    }
}
