// Stand-in (stories SDK, not served): the SDK's small value checks.
package com.torsano.ui.common

object CommonRegexes {
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
