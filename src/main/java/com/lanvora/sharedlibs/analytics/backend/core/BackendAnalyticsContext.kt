/*
 * Holds one snapshot of app, identity and device values sent with backend events, nesting
 * DeviceInfo and storing first install and last update times as millisecond Long values.
 */
package com.lanvora.sharedlibs.analytics.backend.core

data class BackendAnalyticsContext(
    val packageName: String,
    val appVersion: String,
    val deviceId: String,
    val imei: String,
    val lanvoraId: String,
    val profileId: String,
    val advertisingId: String,
    val phoneNumber: String,
    val pseudoId: String,
    val firebaseId: String,
    val installationId: String,
    val deviceInfo: DeviceInfo,
    val firstInstallInMillis: Long,
    val lastUpdateInMillis: Long,
)
