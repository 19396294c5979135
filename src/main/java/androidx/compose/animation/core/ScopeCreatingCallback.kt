/*
 * Handles the first frame of an animation. It builds an AnimationScope from the starting value,
 * the animation's d() and f(), the initial velocity and the frame time. It then runs the same
 * SuspendAnimationKt.i step that GraphicsLayerCallback's arity-0 path runs, and finally publishes
 * the scope through the shared Ref.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

// Creates the animation scope for the first frame and stores it in [beforeCheckpointCall].
class ScopeCreatingCallback(
  @JvmField val beforeCheckpointCall: Ref.ObjectRef<Any?>,
  @JvmField val here: Any?,
  @JvmField val animation: Animation<Any?, AnimationVector>,
  @JvmField val initialVelocityVector: AnimationVector,
  @JvmField val animationState: AnimationState<Any?, AnimationVector>,
  @JvmField val scheduledEvent: Float,
  @JvmField val cancelAction: Function1<AnimationScope<Any?, AnimationVector>, Unit>,
) : Function1<Long, Unit> {
  override fun invoke(frameTimeNanos: Long) {
    var converter = animation.d()
    var allowRunningAnimation = animation.f()
    var timeProvider = BackClickHandler(1, animationState)
    // The same frameTimeNanos fills both time arguments of the constructor.
    var animationScope = AnimationScope(here, converter, initialVelocityVector, frameTimeNanos, allowRunningAnimation, frameTimeNanos, timeProvider)
    SuspendAnimationKt.i(animationScope, frameTimeNanos, scheduledEvent, animation, animationState, cancelAction)
    // Stored only after the first step returns, so during that step the ref still holds its
    // earlier value.
    beforeCheckpointCall.element = animationScope
  }
}
