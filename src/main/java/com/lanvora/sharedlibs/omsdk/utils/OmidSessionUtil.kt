package com.lanvora.sharedlibs.omsdk.utils

/**
 * The Open Measurement (OM SDK) session of a markup ad. The OM SDK is not in this build, so no
 * measurement session is opened; [destroy] ends the helper's use.
 */
class OmidSessionUtil {
    var isDestroyed = false
        private set

    fun destroy() {
        isDestroyed = true
    }
}
