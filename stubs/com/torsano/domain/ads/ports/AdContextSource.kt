// Stand-in (stories SDK, not served): the source of the current ad context (which screen ads are
// asked from).
package com.torsano.domain.ads.ports

open class AdContextSource {
    @Volatile
    var adContext: String? = null
}
