/*
 * Initializes the intent funnel, calls the logger, then starts maintenance workers in a coroutine
 * without blocking the caller.
 */
package com.lanvora.headlines.v2

import kotlinx.coroutines.launch

class MainAppStartupCallback(
    private val app: MainApp
) : () -> Unit {
    override fun invoke() {
        app.intentFunnel.init()
        app.integrationMethodLogger.log()
        app.applicationScope.launch {
            app.startMaintenanceWorkers()
        }
    }
}
