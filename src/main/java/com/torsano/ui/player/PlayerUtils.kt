/*
 * Compose helper that inflates a controller-less, zoom-cropping PlayerView once per composition,
 * binds it to the given player, and unbinds the player when the composable leaves the composition.
 */
package com.torsano.ui.player

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.torsano.R

@Composable
fun rememberPlayerView(exoPlayer: ExoPlayer): PlayerView {
    val context = LocalContext.current
    val playerView = remember {
        val inflater = LayoutInflater.from(context.applicationContext)

        // No parent and attachToRoot false, so the view comes back unattached for Compose to host.
        val playerView = inflater.inflate(
            R.layout.compose_player_view,
            null,
            false /* attachToRoot */
        ) as PlayerView

        playerView.apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = false
            player = exoPlayer
        }
    }

    DisposableEffect(Unit) {
        // Clearing the player on dispose stops the view from referencing it afterwards.
        onDispose {
            playerView.player = null
        }
    }

    return playerView
}
