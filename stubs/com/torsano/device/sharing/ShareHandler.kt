// Stand-in (stories SDK, not served): receives the text of a shared story.
package com.torsano.device.sharing

fun interface ShareHandler {
    fun share(text: String)
}
