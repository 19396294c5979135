package com.lanvora.headlines.v2.core.cmp

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The consent-management core; injected into MainApp (no member of it is called in the code at hand).
 */
@Singleton
class CMPCore @Inject constructor()
