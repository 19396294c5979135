// Stand-in (stories SDK, not served): the settings store type the SDK's factories hand around;
// SettingsRepository implements it.
package com.torsano.data.settings

interface SettingsStore
