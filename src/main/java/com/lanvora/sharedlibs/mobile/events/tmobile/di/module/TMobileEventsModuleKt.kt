/*
 * Holds the base URL constant the events Retrofit builder receives.
 */
@file:JvmName("TMobileEventsModuleKt")

package com.lanvora.sharedlibs.mobile.events.tmobile.di.module

internal const val UNUSED_BASE_URL = "https://example.invalid/"
