package com.lanvora.sharedlibs.ads.core.initializers.model

/** What one ad SDK needs to start (Amazon, Nimbus). */
interface AdSdkInitializationConfig
