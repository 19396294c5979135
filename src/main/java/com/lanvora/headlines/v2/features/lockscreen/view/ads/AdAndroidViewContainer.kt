/*
 * Hosts a FrameLayout as an Android view inside a Compose Box so a caller can fill it with an ad
 * view. The background colour animates from a boolean state that the content callback receives and
 * can flip. The factory runs only when the view is first created, so the callback fills the frame
 * once.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.ads

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.lanvora.headlines.v2.core.ui.resources.ShownAdBackgroundColor
import com.lanvora.headlines.v2.features.lockscreen.view.resources.HiddenAdBackgroundColor

@Composable
internal fun AdAndroidViewContainer(
  modifier: Modifier,
  backgroundColorOverride: Color? = null,
  content: (context: Context, frameLayout: FrameLayout, showingBackground: MutableState<Boolean>) -> Unit,
  onRelease: (FrameLayout) -> Unit = {},
  showStrokeBackground: Boolean = true,
) {
  // The state is seeded from the parameter only on first composition, so a later change to
  // showStrokeBackground does not reset it.
  val showStroke = remember { mutableStateOf(showStrokeBackground) }
  // With an override the colour stays fixed, so flipping showStroke has no visible effect.
  val backgroundColorValue = backgroundColorOverride ?: animateColorAsState(
    targetValue = if (showStroke.value) ShownAdBackgroundColor else HiddenAdBackgroundColor,
    label = ""
  ).value
  // When showStrokeBackground is false, no background is drawn whatever the state or override
  // says.
  val boxModifier = if (showStrokeBackground) modifier.background(backgroundColorValue) else modifier
  Box(
    modifier = boxModifier,
  ) {
    // matchParentSize sizes the frame to the Box. onRelease passes the same frame back when the
    // view leaves composition.
    AndroidView(
      // The ad view is attached by the content callback into the created frame layout.
      factory = { context ->
        FrameLayout(context).apply { content(context, this, showStroke) }
      },
      modifier = Modifier.matchParentSize(),
      onRelease = { onRelease(it) },
    )
  }
}
