package com.lanvora.headlines.v2.base.analytics

import javax.inject.Inject

/** Taken by MainViewModel (MainViewModel_Factory); no member of it is called in the code at hand. */
class NotificationEventsTracker @Inject constructor()
