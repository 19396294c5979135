/*
 * Screen error kinds; NOTHING, like null, counts as no error.
 */
package com.lanvora.headlines.v2.core.ui.error

enum class ErrorType {
    NOTHING,
    NO_INTERNET_CONNECTION,
    GENERIC_ERROR,
    SECURE_ERROR,
    RENDER_ERROR,
}
