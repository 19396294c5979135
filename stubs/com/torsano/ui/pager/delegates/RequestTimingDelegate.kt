// Stand-in (stories SDK, not served): when the pager was asked to close.
package com.torsano.ui.pager.delegates

class RequestTimingDelegate {
    var requestedAt: Long = 0L
}
