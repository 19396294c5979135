/*
 * Serves two unrelated callbacks through one Function1, whose fields are read differently
 * depending on arity. With arity 0 it unpacks an animation, its state and a frame callback, and
 * forwards a frame time to SuspendAnimationKt.i. In that path it reads the scope that
 * ScopeCreatingCallback stores in the shared Ref. Any other arity treats the input as a
 * GraphicsLayerScope and sets values from the scale and drop-down states and from the clock
 * alignment.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.TransformOriginKt
import androidx.compose.ui.unit.Dp

import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition

import java.io.Serializable

import kotlin.jvm.internal.Ref

// With arity 0 a frame callback for a running animation, otherwise the graphics layer block of the clock.
class GraphicsLayerCallback(
  @JvmField val element: Serializable,
  @JvmField val dropDownImage: Float,
  @JvmField val endPadding: Any?,
  @JvmField val scale: State<*>,
  @JvmField val dropDownVisible: Any?,
  @JvmField val arity: Int,
) : Function1<Any?, Unit> {
  override fun invoke(input: Any?) {
    when (arity) {
      0 -> {
        val scopeRef = element as Ref.ObjectRef<*>
        val animation = endPadding as Animation<Any?, AnimationVector>
        val animationState = scale as AnimationState<Any?, AnimationVector>
        val onFrame = dropDownVisible as Function1<AnimationScope<Any?, AnimationVector>, Unit>
        val frameTimeNanos = input as Long
        // The !! throws if the shared ref has not yet received a scope, so this path depends on
        // the ref being filled first, as ScopeCreatingCallback does after its first step.
        val animationScope = scopeRef.element!! as AnimationScope<Any?, AnimationVector>
        SuspendAnimationKt.i(animationScope, frameTimeNanos, dropDownImage, animation, animationState, onFrame)
      }
      else -> {
        val clockFormatAndPosition = element as ClockFormatAndPosition
        var padding = endPadding as Dp?
        var isDropDownVisible = dropDownVisible as State<*>
        val scope = input as GraphicsLayerScope
        scope.l((scale.value as Number).toFloat())
        scope.n((scale.value as Number).toFloat())
        // Left alignment pins the origin to (0, 0.5) and right alignment to (1, 0.5); any other
        // alignment uses TransformOrigin.a().
        var transformOrigin = if (clockFormatAndPosition.isLeftAligned()) {
          TransformOriginKt.a(0.0f, 0.5f)
        } else {
          if (clockFormatAndPosition.isRightAligned()) {
            TransformOriginKt.a(1.0f, 0.5f)
          } else {
            TransformOrigin.a()
          }
        }

        scope.l0(transformOrigin)
        scope.f(dropDownImage)
        var child = 0.0f
        if (padding != null) {
          // The value shrinks as scale grows: if g2 returns 40 and scale is 0.8, child is 40 * 0.2
          // = 8. Without padding it stays 0.
          child = scope.g2(padding.f()) * (1 - (scale.value as Number).toFloat())
        }

        scope.o(child)
        scope.b((isDropDownVisible.value as Number).toFloat())
      }
    }
  }
}
