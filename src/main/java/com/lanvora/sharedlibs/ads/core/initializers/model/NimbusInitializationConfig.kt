/*
 * Holds the publisher key, API key, app name and domain for one SDK's setup.
 */
package com.lanvora.sharedlibs.ads.core.initializers.model

data class NimbusInitializationConfig(
    val publisherKey: String,
    val apiKey: String,
    val appName: String,
    val domain: String
): AdSdkInitializationConfig
