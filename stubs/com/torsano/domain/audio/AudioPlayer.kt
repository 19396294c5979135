// Stand-in (stories SDK, not served): whether the SDK's players are muted, per player kind.
package com.torsano.domain.audio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AudioPlayer {
    @Volatile
    var isMuted: Boolean = true

    private val states = AudioContext.entries.associateWith { MutableStateFlow(true) }

    fun muteState(context: AudioContext): StateFlow<Boolean> = states.getValue(context)

    fun isMuted(context: AudioContext): Boolean = states.getValue(context).value

    /** Starts muted when the theme says so, or when it respects the device's mute and the device is muted. */
    fun applySettings(context: AudioContext, startMuted: Boolean, respectDeviceMute: Boolean, persist: Boolean, deviceMuted: Boolean) {
        if (persist && states.getValue(context).value != startMuted) return
        states.getValue(context).value = startMuted || (respectDeviceMute && deviceMuted)
    }

    /** Sound plays when unmuted and the music stream is audible, or when it may play in silent mode. */
    fun canPlayAudio(context: AudioContext, playWhenSilent: Boolean, musicVolume: Int): Boolean =
        !isMuted(context) && (musicVolume > 0 || playWhenSilent)

    /** Muted when the theme starts muted or the music stream is silent; the answer becomes the state. */
    fun resolveMuteState(context: AudioContext, startsMuted: Boolean, musicVolume: Int): Boolean =
        (startsMuted || musicVolume == 0).also { states.getValue(context).value = it; isMuted = it }
}
