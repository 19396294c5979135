package com.lanvora.headlines.v2.core.utils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Firebase helpers; injected into MainApp (no member of it is called in the code at hand).
 */
@Singleton
class FirebaseUtil @Inject constructor()
