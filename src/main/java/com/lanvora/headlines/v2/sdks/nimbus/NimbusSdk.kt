package com.lanvora.headlines.v2.sdks.nimbus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Nimbus ad SDK, injected into MainApp (no member of it is called in the code at hand).
 */
@Singleton
class NimbusSdk @Inject constructor()
