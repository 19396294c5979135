/*
 * Describes the device for analytics context; only carrierName and sim are nullable, so every
 * other field must be supplied.
 */
package com.lanvora.sharedlibs.analytics.backend.core

data class DeviceInfo(
    val brand: String,
    val language: String,
    val locale: String,
    val deviceModel: String,
    val osVersion: String,
    val deviceType: String,
    val userAgent: String,
    val networkType: EventNetworkType,
    val carrierName: String?,
    val sim: String?,
    val screenLayout: String
)
