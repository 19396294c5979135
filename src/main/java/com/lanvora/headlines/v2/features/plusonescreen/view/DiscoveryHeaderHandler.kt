/*
 * Provides the close control for the discovery header and a cancellation callback, and both end in
 * the same onClose function. The composable invoke draws a bordered close icon whose click sends
 * CloseDiscoveryFeed; the three-argument invoke passes a Throwable cause to onClose instead.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.imageBorder
import com.lanvora.headlines.v2.core.ui.resources.ResourceImage
import com.lanvora.headlines.v2.features.plusonescreen.R
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.CloseDiscoveryFeed
import kotlin.coroutines.CoroutineContext

class DiscoveryHeaderHandler(
  val kind: Int,
  val onClose: (Any?) -> Unit
) : (Throwable, Any?, CoroutineContext) -> Unit {

  // Close icon shown in the header's top app bar (kind 0)
  @Composable
  operator fun RowScope.invoke() {
    val modifier = Modifier
      .size(AppTheme.dimensions.dialogCloseIconSize)
      .imageBorder(AppTheme.dimensions.dialogCloseIconSize, Color(654311423))
      .padding(AppTheme.dimensions.closeButtonPadding)
    // Keying remember on onClose keeps one click lambda across recompositions and builds a new one
    // only when onClose changes.
    val onClick = remember(onClose) { { onClose(CloseDiscoveryFeed) } }
    ResourceImage(R.drawable.ic_close, "Close", modifier.clickable(onClick = onClick))
  }

  // Cancellation handler that forwards the cause (other kinds)
  override fun invoke(cause: Throwable, value: Any?, context: CoroutineContext) {
    // The value and context arguments are ignored; only the cause reaches onClose.
    onClose(cause)
  }
}
