package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

/** What a block's controls ask for; the block view model answers them. */
object DiscoverCardsMachine {
    sealed interface Action : LockScreenAction {
        /** The block's header button was clicked. */
        data class MoreButtonClicked(val model: TaldeVanGroupModel) : Action

        /** The block's article at [url] was tapped. */
        data class ItemClicked(val url: String) : Action
    }
}

/**
 * The layer between a block's background and its text: [cacheBitmap] when there is one, under a
 * shade that keeps text in [textColor] readable (dark under white text, light under black).
 */
@Composable
fun ModuleDiscoveryContentBackground(textColor: Color, cacheBitmap: ImageBitmap?) {
    Box(Modifier.fillMaxSize()) {
        cacheBitmap?.let { Image(it, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
        val shade = if (textColor == Color.Black) Color.White else Color.Black
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(shade.copy(alpha = 0.1f), shade.copy(alpha = 0.45f)))))
    }
}
