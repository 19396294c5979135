package com.lanvora.headlines.v2.core.ui.utils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Image loading helpers, injected into MainApp and MainActivity (no member of it is called in the
 * code at hand).
 */
@Singleton
class ImageLoaderUtils @Inject constructor()
