// Stand-in (stories SDK, not served): the theme of the SDK's screens.
package com.torsano.ui

import com.torsano.domain.entities.theme.builders.UiTheme

class UiThemeProvider {
    fun getTheme(): UiTheme.Theme = UiTheme.Theme()
}
