/*
 * Supplies the T-Mobile events config asynchronously, or null when none is available.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.provider

import com.lanvora.sharedlibs.mobile.events.tmobile.model.TMobileEventsConfig

interface TMobileEventsConfigProvider {
    
    suspend fun getConfig(): TMobileEventsConfig?
}
