package com.lanvora.headlines.v2.update

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles app upgrades; injected into MainApp (no member of it is called in the code at hand).
 */
@Singleton
class UpgradeManager @Inject constructor()
