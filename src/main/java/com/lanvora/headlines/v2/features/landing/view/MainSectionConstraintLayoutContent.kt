/*
 * Composes the body of a constraint layout with three child boxes: a background Lottie animation,
 * a clipped box holding a platform view built from the ExoPlayer, and a foreground Lottie
 * animation. Each box follows the same sequence: remember its constraint block, build its modifier
 * through constrainAs on the shared scope, create or reuse a layout node, and set its measure
 * policy, locals, key hash and modifier. It then adds the box's content and ends the node. The
 * scope is reset before references are created, so each pass records constraints from scratch.
 * After the boxes, a side effect hands the scope to MainSectionConstraintSetUpdate, which fills
 * the start and end states or passes later sets to the channel.
 */
package com.lanvora.headlines.v2.features.landing.view

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationKt
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.channels.Channel
import unnamed.ComposeLayoutHelper

/**
 * Invoked as a composable lambda taking a Composer and change flags; contentTracker is also read
 * by MainSectionConstraintLayoutMeasurePolicy, and scope, start, end and channel are handed on to
 * MainSectionConstraintSetUpdate.
 */
class MainSectionConstraintLayoutContent(
    private val backgroundAnimProgress: LottieAnimationState,
    private val backgroundAnimationComposition: LottieCompositionResult,
    private val channel: Channel<RawConstraintSet?>,
    private val compositionSource: Ref<CompositionSource>,
    private val contentTracker: MutableState<Unit?>,
    private val end: MutableState<RawConstraintSet?>,
    private val exoPlayer: ExoPlayer,
    private val foregroundAnimProgress: LottieAnimationState,
    private val foregroundAnimationComposition: LottieCompositionResult,
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, nothing below
        // runs and the nodes emitted earlier stay as they are.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is active; the matching traceEventEnd is
            // at the end of this branch.
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Writing this state from the content links each content pass to
            // MainSectionConstraintLayoutMeasurePolicy, which reads it during measure.
            contentTracker.value = Unit
            // Only an Unknown source is replaced, so once it holds Content or any other value,
            // later passes leave it alone.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Reset comes before createRefs and the constrainAs calls, so this pass records into a
            // cleared scope; the side effect at the end reads this same scope.
            scope.reset()
            val scopeInstance: ConstraintLayoutScope = scope
            composer.r(330196288)
            val references = scopeInstance.createRefs()
            // Three of the created references are used, one per child box; the background and
            // foreground constraint blocks are built from videoRef and backgroundRef respectively.
            val backgroundRef = references.a()
            val videoRef = references.d()
            val foregroundRef = references.e()
            val companion = Modifier

            // Background animation box
            val changedVideoRef = composer.q(videoRef)
            // The block is built from videoRef, so it is recreated only when the check on videoRef
            // reports a change or nothing is stored yet; otherwise the same lambda instance is
            // reused.
            var backgroundConstraints = composer.rememberedValue()
            if (changedVideoRef || backgroundConstraints === Composer.Empty) {
                backgroundConstraints = `CustomLandingScreenKt$MainSection$2$1$1`(videoRef)
                composer.updateRememberedValue(backgroundConstraints)
            }
            // constrainAs is applied to the bare Modifier first and the padding and size modifiers
            // wrap it; the padding call passes 18f in its second position and 0f in the others.
            val backgroundBoxModifier = SizeKt.w(
                SizeKt.e(
                    PaddingKt.j(
                        with(scopeInstance) {
                            companion.constrainAs(
                                backgroundRef,
                                backgroundConstraints as ConstrainScope.() -> Unit
                            )
                        },
                        0.0f,
                        18f,
                        0.0f,
                        0.0f,
                        13
                    ),
                    1.0f
                ),
                null,
                3
            )
            val backgroundMeasurePolicy = androidx.compose.animation.core.c_2.l(Alignment.Companion, false)
            val backgroundKeyHash = ComposablesKt.b(composer).hashCode()
            val backgroundLocals = composer.currentCompositionLocalMap
            val backgroundMaterialized = ComposedModifierKt.e(composer, backgroundBoxModifier)
            val backgroundFactory = ComposeUiNode.Companion.a()
            // A layout node can only be emitted with an applier present; without one,
            // invalidApplier is called before any node work.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // While inserting, a new node is created from the factory; on recomposition the node
            // already in this slot is reused, so the steps below update it rather than replace it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(backgroundFactory)
            } else {
                composer.useNode()
            }
            // The value returned here becomes the last argument to setCompositeKeyHash below.
            val backgroundSetKeyHash = ComposeLayoutHelper.setMeasurePolicyAndLocals(
                composer,
                backgroundMeasurePolicy,
                composer,
                backgroundLocals
            )
            // The key hash is written only on insertion or when the remembered value differs from
            // the hash computed above, so an unchanged node skips this write.
            if (composer.inserting || composer.rememberedValue() != backgroundKeyHash) {
                ComposeLayoutHelper.setCompositeKeyHash(
                    backgroundKeyHash,
                    composer,
                    backgroundKeyHash,
                    backgroundSetKeyHash
                )
            }
            // The materialized modifier, including its constrainAs part, is set on the node after
            // the measure policy and locals.
            Updater.b(composer, backgroundMaterialized, ComposeUiNode.Companion.f())
            // Read on every pass and passed on as is, so a null composition goes straight into
            // LottieAnimationKt.a.
            val backgroundComposition: LottieComposition? = backgroundAnimationComposition.value
            val backgroundAnimModifier = SizeKt.d(companion)
            val changedBackgroundProgress = composer.q(backgroundAnimProgress)
            var backgroundProgress = composer.rememberedValue()
            // A progress lambda is passed instead of a number; it is built from
            // backgroundAnimProgress and recreated only when that object changes or on the first
            // pass.
            if (changedBackgroundProgress || backgroundProgress === Composer.Empty) {
                backgroundProgress = `CustomLandingScreenKt$MainSection$2$2$1$1`(backgroundAnimProgress)
                composer.updateRememberedValue(backgroundProgress)
            }
            // Takes the same argument list as the foreground call further down, so the two
            // animations differ only in composition, progress lambda and modifier.
            LottieAnimationKt.a(
                backgroundComposition,
                backgroundProgress as () -> Float,
                backgroundAnimModifier,
                false,
                false,
                false,
                false,
                null,
                true,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                false,
                composer,
                100663680,
                0,
                130808
            )
            // Ends the background box, whose only child is the Lottie animation above.
            composer.endNode()

            // Video box
            val videoSizeModifier = SizeKt.f(SizeKt.t(companion, 157.56488f), 270.11127f)
            var videoConstraints = composer.rememberedValue()
            // Keyed on nothing: one shared instance is stored on the first pass and reused on
            // every later pass.
            if (videoConstraints === Composer.Empty) {
                videoConstraints = `CustomLandingScreenKt$MainSection$2$3$1`.INSTANCE
                composer.updateRememberedValue(videoConstraints)
            }
            val videoConstrained = with(scopeInstance) {
                videoSizeModifier.constrainAs(videoRef, videoConstraints as ConstrainScope.() -> Unit)
            }
            // The same radius clips both the box and the embedded view, so their corners match at
            // 22.5f each.
            val cornerRadius = 22.5f
            val videoBoxModifier = videoConstrained.clip(RoundedCornerShapeKt.c(cornerRadius))
            val videoMeasurePolicy = BoxKt.d(Alignment.Companion.e(), false)
            val videoKeyHash = ComposablesKt.b(composer).hashCode()
            val videoLocals = composer.currentCompositionLocalMap
            val videoMaterialized = ComposedModifierKt.e(composer, videoBoxModifier)
            val videoFactory = ComposeUiNode.Companion.a()
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(videoFactory)
            } else {
                composer.useNode()
            }
            val videoSetKeyHash = ComposeLayoutHelper.setMeasurePolicyAndLocals(
                composer,
                videoMeasurePolicy,
                composer,
                videoLocals
            )
            if (composer.inserting || composer.rememberedValue() != videoKeyHash) {
                ComposeLayoutHelper.setCompositeKeyHash(videoKeyHash, composer, videoKeyHash, videoSetKeyHash)
            }
            Updater.b(composer, videoMaterialized, ComposeUiNode.Companion.f())
            // A new factory is remembered only when the check on exoPlayer reports a change; the
            // factory is built from that player.
            val changedPlayer = composer.L(exoPlayer)
            var playerViewFactory = composer.rememberedValue()
            if (changedPlayer || playerViewFactory === Composer.Empty) {
                playerViewFactory = `CustomLandingScreenKt$MainSection$2$4$1$1`(exoPlayer)
                composer.updateRememberedValue(playerViewFactory)
            }
            // The embedded view gets the same rounded clip as its enclosing box.
            AndroidView_androidKt.a(
                playerViewFactory as (Context) -> View,
                SizeKt.d(companion).clip(RoundedCornerShapeKt.c(cornerRadius)),
                null,
                composer,
                0,
                4
            )
            // Ends the video box, which holds only the embedded player view.
            composer.endNode()

            // Foreground animation box
            val foregroundSizeModifier = SizeKt.c(SizeKt.e(companion, 1.0f), 1.0f)
            // The foreground block is built from backgroundRef and keyed on it, just as the
            // background block is keyed on videoRef.
            val changedBackgroundRef = composer.q(backgroundRef)
            var foregroundConstraints = composer.rememberedValue()
            if (changedBackgroundRef || foregroundConstraints === Composer.Empty) {
                foregroundConstraints = `CustomLandingScreenKt$MainSection$2$5$1`(backgroundRef)
                composer.updateRememberedValue(foregroundConstraints)
            }
            // Unlike the background box, constrainAs is applied last here, on top of the size
            // modifiers.
            val foregroundBoxModifier = with(scopeInstance) {
                foregroundSizeModifier.constrainAs(
                    foregroundRef,
                    foregroundConstraints as ConstrainScope.() -> Unit
                )
            }
            val foregroundMeasurePolicy = BoxKt.d(Alignment.Companion.e(), false)
            val foregroundKeyHash = ComposablesKt.b(composer).hashCode()
            val foregroundLocals = composer.currentCompositionLocalMap
            val foregroundMaterialized = ComposedModifierKt.e(composer, foregroundBoxModifier)
            val foregroundFactory = ComposeUiNode.Companion.a()
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(foregroundFactory)
            } else {
                composer.useNode()
            }
            val foregroundSetKeyHash = ComposeLayoutHelper.setMeasurePolicyAndLocals(
                composer,
                foregroundMeasurePolicy,
                composer,
                foregroundLocals
            )
            if (composer.inserting || composer.rememberedValue() != foregroundKeyHash) {
                ComposeLayoutHelper.setCompositeKeyHash(
                    foregroundKeyHash,
                    composer,
                    foregroundKeyHash,
                    foregroundSetKeyHash
                )
            }
            Updater.b(composer, foregroundMaterialized, ComposeUiNode.Companion.f())
            // Handled like the background: the composition is read on every pass, and the progress
            // lambda is remembered per foregroundAnimProgress.
            val foregroundComposition: LottieComposition? = foregroundAnimationComposition.value
            val foregroundAnimModifier = SizeKt.d(companion)
            val changedForegroundProgress = composer.q(foregroundAnimProgress)
            var foregroundProgress = composer.rememberedValue()
            if (changedForegroundProgress || foregroundProgress === Composer.Empty) {
                foregroundProgress = `CustomLandingScreenKt$MainSection$2$6$1$1`(foregroundAnimProgress)
                composer.updateRememberedValue(foregroundProgress)
            }
            LottieAnimationKt.a(
                foregroundComposition,
                foregroundProgress as () -> Float,
                foregroundAnimModifier,
                false,
                false,
                false,
                false,
                null,
                true,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                false,
                composer,
                100663680,
                0,
                130808
            )
            // Ends the foreground box; it is emitted after the other two, so it is the last of the
            // layout's children.
            composer.endNode()
            composer.o()

            // Publishes the constraint set after every composition of the content
            val changedEffectKeys = composer.L(scope) or composer.L(channel)
            var constraintSetUpdate = composer.rememberedValue()
            if (changedEffectKeys || constraintSetUpdate === Composer.Empty) {
                // start and end are captured but are not keys, so a new update object is made only
                // when scope or channel changes.
                constraintSetUpdate = MainSectionConstraintSetUpdate(scope, start, end, channel)
                composer.updateRememberedValue(constraintSetUpdate)
            }
            // SideEffect runs the update after this composition is applied, by which point the
            // scope holds the constraints recorded above.
            EffectsKt.SideEffect(constraintSetUpdate as () -> Unit, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
