// Stand-in for the Nimbus SDK's NimbusError: why a request got no ad.
package com.adsbynimbus

class NimbusError(val errorType: ErrorType, override val message: String) : Exception(message) {
    enum class ErrorType { NO_BID, NETWORK_ERROR, RENDERER_ERROR }
}
