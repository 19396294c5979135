// Stand-in (stories SDK, not served): whether the SDK's players are muted.
package com.torsano.domain.audio

class AudioPlayer {
    @Volatile
    var isMuted: Boolean = true
}
