package com.lanvora.headlines.v2.data.cache.prefs

/** Values the running app keeps for its ad requests: the last US privacy (CCPA) string sent. */
object ActivityPrefs {
    var usPrivacyString: String? = null
        private set

    fun updateUsPrivacyString(value: String?) {
        usPrivacyString = value
    }
}
