// Stand-in (stories SDK, not served): the theme settings of the SDK (whether stories start muted).
package com.torsano.data.settings.theme

data class SettingsTheme(private val muted: Boolean = true) {
    fun startsMuted(): Boolean = muted

    val startMuted: Boolean get() = muted
    val respectDeviceMute: Boolean = true
    val persistMuteState: Boolean = false
    val playAudioWhenSilent: Boolean? = false
}
