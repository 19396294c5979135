// Stand-in (stories SDK, not served): the source of the current ad context; the program's one
// kind is AdContextProvider.
package com.torsano.domain.ads.ports

open class AdContextSource
