/*
 * Supplies every AdPlaceholderType value to Compose previews, one preview per placeholder.
 */
package com.lanvora.lib.ads

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class AdPlaceholderPreviewParameterProvider :
    PreviewParameterProvider<AdPlaceholderType> {
    override val values = AdPlaceholderType.values().asSequence()
}
