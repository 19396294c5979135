/*
 * Groups app identity, debug flag and privacy values; unlike the SDK configs here, it is not an
 * AdSdkInitializationConfig.
 */
package com.lanvora.sharedlibs.ads.core.initializers.model

data class AppAdSdkInitializationConfig(
    val isDebug: Boolean,
    val appName: String,
    val appPackageName: String,
    val appVersion: String,
    val deviceId: String,
    val doNotSell: Boolean,
    val usPrivacyString: String
)
