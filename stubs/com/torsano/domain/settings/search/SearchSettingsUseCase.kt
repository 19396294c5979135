// Stand-in (stories SDK, not served): the search settings (search on).
package com.torsano.domain.settings.search

class SearchSettingsUseCase {
    data class SearchSettings(val isSearchEnabled: Boolean = true)

    fun getSettings() = SearchSettings()
}
