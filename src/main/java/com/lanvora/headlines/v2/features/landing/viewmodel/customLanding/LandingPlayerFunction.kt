/*
 * Wraps one ExoPlayer in a single function object that does one of three jobs, chosen by `kind`.
 * It can copy the current state with the player attached, register a dispose effect that releases
 * the player, or build a PlayerView bound to it. The caller must pass the argument type that
 * matches `kind`, or the cast throws ClassCastException.
 */
package com.lanvora.headlines.v2.features.landing.viewmodel.customLanding

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingViewState
import org.orbitmvi.orbit.syntax.IntentContext

// Shared player callback: [kind] selects a state update (0), a dispose effect (1) or a player view factory.
class LandingPlayerFunction(
    @JvmField val player: ExoPlayer,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        when (kind) {
            // Returns a new LandingViewState that has this player set; the original state is not
            // changed.
            0 -> ((value as IntentContext<*>).state as LandingViewState).copy(
                exoPlayer = player
            )

            // This releases the player when the effect leaves composition, so the player must not
            // be used after that point.
            1 -> (value as DisposableEffectScope).onDispose { player.release() }
            else -> {
                // Any `kind` other than 0 or 1 lands here. The view hides playback controls, and
                // RESIZE_MODE_FILL stretches the video to the view's bounds, ignoring its aspect
                // ratio.
                val view = PlayerView(value as Context, null)
                view.player = player
                view.useController = false
                view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                view
            }
        }
}
