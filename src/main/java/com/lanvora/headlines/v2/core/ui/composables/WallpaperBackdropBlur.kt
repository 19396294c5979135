/*
 * Draws a wallpaper bitmap into a Canvas, shifted left by the Canvas's x position in the root.
 * This keeps the visible slice horizontally aligned with the wallpaper across the whole screen.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.onGloballyPositioned

@Composable
fun WallpaperBackdropBlur(wallpaper: ImageBitmap, modifier: Modifier) {
  val offset = remember { mutableStateOf(Offset.Zero) }
  Canvas(
    // Track where this composable sits so the wallpaper can be drawn aligned to it
    modifier = modifier.onGloballyPositioned {
      // onDraw reads this state, so a new position triggers a redraw. Until then, drawing uses
      // Offset.Zero.
      offset.value = it.positionInRoot()
    },
    onDraw = {
      drawIntoCanvas {
        try {
          // Only x is compensated. For example, a canvas at root x 120 draws from -120, which
          // shows bitmap columns from 120 onward.
          it.nativeCanvas.drawBitmap(
            wallpaper.asAndroidBitmap(),
            -offset.value.x,
            0f,
            null
          )
        } catch (exp: Exception) {
          // A failure only prints the stack trace, so the frame gets no wallpaper.
          exp.printStackTrace()
        }
      }
    }
  )
}
