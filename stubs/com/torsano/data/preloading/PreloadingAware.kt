// Stand-in (stories SDK, not served): a list told which item ids to preload.
package com.torsano.data.preloading

interface PreloadingAware {
    fun onIds(items: Set<String>)
}
