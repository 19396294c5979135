package com.lanvora.headlines.v2.core.usercentrics

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Usercentrics consent wrapper; injected into MainApp (no member of it is called in the code at hand).
 */
@Singleton
class UserCentrics @Inject constructor() {
    /** The user's answer in the consent dialog. */
    data class ConsentResponse(val optedOut: Boolean)
}
