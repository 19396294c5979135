// Stand-in (stories SDK, not served): what the use cases cast the settings store to, to read the
// current settings.
package com.torsano.data.settings

interface SettingsProvider {
    fun getSettings(): Settings
}
