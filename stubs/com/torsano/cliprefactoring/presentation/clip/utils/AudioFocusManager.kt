// Stand-in (stories SDK, not served): the clips screens' audio focus.
package com.torsano.cliprefactoring.presentation.clip.utils

import android.content.Context
import android.media.AudioManager

class AudioFocusManager(context: Context) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Suppress("DEPRECATION")
    fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(null)
    }
}
