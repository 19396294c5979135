/*
 * Models the three outcomes of one request: Success, an HttpError carrying its error code, or
 * ConnectionError. The two objects define equality by type with fixed hash codes and HttpError
 * compares by code, so a when over the sealed type can cover every case without else.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.model

sealed class TMobileRequestResult {
    object Success : TMobileRequestResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Success
        }

        override fun hashCode(): Int = 372218725

        override fun toString(): String = "Success"
    }

    class HttpError(val errorCode: Int) : TMobileRequestResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HttpError) return false
            return errorCode == other.errorCode
        }

        /**
         * An Int's hash is the Int itself, so HttpError(404) hashes to 404.
         */
        override fun hashCode(): Int = errorCode.hashCode()

        override fun toString(): String = "HttpError(errorCode=$errorCode)"
    }

    object ConnectionError : TMobileRequestResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ConnectionError
        }

        override fun hashCode(): Int = -1420699860

        override fun toString(): String = "ConnectionError"
    }
}
