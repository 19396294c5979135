package com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.googleads

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wraps Google native ads for the lock screen; injected into MainApp (no member of it is called in the code at hand).
 */
@Singleton
class GoogleNativeAdWrapper @Inject constructor()
