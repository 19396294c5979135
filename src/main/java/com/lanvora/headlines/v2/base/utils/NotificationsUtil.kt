package com.lanvora.headlines.v2.base.utils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Notification helpers; injected into MainApp (no member of it is called in the code at hand).
 */
@Singleton
class NotificationsUtil @Inject constructor()
