package com.lanvora.lib.ads.attribution

import java.util.concurrent.Executor
import kotlinx.coroutines.launch

/** Runs the measurement manager's result callbacks on the attribution handler's IO scope. */
class AttributionCallback(private val attributionHandler: AttributionHandler) : Executor {
    override fun execute(command: Runnable) {
        attributionHandler.coroutineScopeIo.launch { command.run() }
    }
}
