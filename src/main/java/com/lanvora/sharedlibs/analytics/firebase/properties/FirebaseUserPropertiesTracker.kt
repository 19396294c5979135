package com.lanvora.sharedlibs.analytics.firebase.properties

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sets Firebase Analytics user properties; injected into MainApp (no member of it is called in the code at hand).
 */
@Singleton
class FirebaseUserPropertiesTracker @Inject constructor()
