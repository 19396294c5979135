/*
 * Holds a SettingsStore reference and declares no methods of its own.
 */
package com.torsano.domain.usecases.clip

import com.torsano.data.settings.SettingsStore

class ClipSettingsUseCase(
    val settingsRepository: SettingsStore,
)
