/*
 * Composes three stacked landing elements in a ConstraintLayout scope the caller passes in. A
 * fixed-size, rounded video box sits centered in the parent. A full-width background Lottie
 * animation is aligned to the video's top and bottom, and a foreground animation is aligned to the
 * background one. Each call resets the scope, builds new references and attaches the sibling
 * constraint blocks. It then checks the helpers hash to decide whether onHelpersChanged must run.
 */
package com.lanvora.headlines.v2.features.landing.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.media3.exoplayer.ExoPlayer

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult

@Composable
fun CustomLandingScreenMainSectionConstraintLayout5(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    backgroundAnimProgress: LottieAnimationState,
    backgroundAnimationComposition: LottieCompositionResult,
    exoPlayer: ExoPlayer,
    foregroundAnimProgress: LottieAnimationState,
    foregroundAnimationComposition: LottieCompositionResult
) {
    // Writes the tracker on every run of this content, so whatever reads contentTracker learns
    // that the content has recomposed.
    contentTracker.value = Unit
    // Read this before calling reset, which drops the old helpers and would lose the value needed
    // for the comparison below.
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        val (backgroundAnim, foregroundVideo, foregroundAnim) = createRefs()
        // Links to the video's top and bottom and to the parent's sides, then adds 18 dp of top
        // padding, so the animation overlays the video's vertical span.
        Box(
            modifier = Modifier
                .constrainAs(
                    ref = backgroundAnim,
                    constrainBlock = ForegroundVideoConstrainAs(foregroundVideo)
                )
                .padding(top = 18.dp)
                .fillMaxWidth(1f)
                .wrapContentHeight()
        ) {
            val backgroundCompositionSpec = backgroundAnimationComposition.value
            val backgroundAnimationSizeModifier = Modifier
                .fillMaxSize()
            // Passing progress as a lambda defers reading it to drawing time rather than to this
            // composition.
            val backgroundAnimationProgress = { backgroundAnimProgress.progress }
            LottieAnimation(
                modifier = backgroundAnimationSizeModifier,
                composition = backgroundCompositionSpec,
                progress = backgroundAnimationProgress,
                maintainOriginalImageBounds = true
            )
        }
        Box(
            modifier = Modifier
                .width(157.56488.dp)
                .height(270.11127.dp)
                .constrainAs(
                    ref = foregroundVideo,
                    constrainBlock = CenterConstrainAs
                )
                .clip(RoundedCornerShape(22.5.dp))
        ) {
            val videoPlayerModifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(22.5.dp))
            // AndroidView calls the factory only when it first creates the view, so a new factory
            // object built on recomposition does not rebuild the player view.
            AndroidView(
                factory = ExoPlayerViewFactory(exoPlayer),
                modifier = videoPlayerModifier
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .fillMaxHeight(1f)
                .constrainAs(
                    ref = foregroundAnim,
                    constrainBlock = BackgroundAnimConstrainAs(backgroundAnim)
                )
        ) {
            LottieAnimation(
                modifier = Modifier.fillMaxSize(),
                composition = foregroundAnimationComposition.value,
                progress = ForegroundAnimProgressLambda(foregroundAnimProgress),
                maintainOriginalImageBounds = true
            )
        }
        // Helpers changed while composing the content, so the layout has to be updated.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs the callback only after this composition is applied, so the layout
            // reacts once the new constraints are committed.
            SideEffect(onHelpersChanged)
        }
    }
}
