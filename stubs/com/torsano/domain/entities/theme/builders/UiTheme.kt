// Stand-in (stories SDK, not served): the SDK theme, resolved for a list style.
package com.torsano.domain.entities.theme.builders

import android.content.Context
import com.torsano.domain.entities.StorytellerListViewStyle

data class UiTheme(val isDark: Boolean = true, val tileAnimation: Boolean = true) {
    fun resolve(context: Context, style: StorytellerListViewStyle): UiTheme = this

    fun lists(): Lists = Lists(tileAnimation)

    /** The theme of one screen. */
    class Theme(val isDark: Boolean = true)

    class Lists(private val tileAnimation: Boolean) {
        fun isTileAnimationEnabled(): Boolean = tileAnimation
    }
}
