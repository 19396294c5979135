/*
 * Main-activity side effect that carries the URL to open in a browser.
 */
package com.lanvora.headlines.v2.activities

data class OpenInBrowser(
    val url: String
) : MainActivitySideEffects()
