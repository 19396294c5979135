package com.lanvora.headlines.v2.base.model.repository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Exchanges the FCM token with the backend; injected into MainApp (no member of it is called in the code at hand).
 */
@Singleton
class FCMTokenExchangeRepository @Inject constructor()
