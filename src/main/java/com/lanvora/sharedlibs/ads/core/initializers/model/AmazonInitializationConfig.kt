/*
 * Holds the single app key one ad SDK needs at initialization.
 */
package com.lanvora.sharedlibs.ads.core.initializers.model

data class AmazonInitializationConfig(
    val appKey: String
): AdSdkInitializationConfig
