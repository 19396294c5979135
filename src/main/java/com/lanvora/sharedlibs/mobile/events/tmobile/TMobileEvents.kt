/*
 * Declares a contract to send events and to flush them.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile

interface TMobileEvents {

    fun sendEvents()

    fun flushEvents()
}
