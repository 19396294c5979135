/*
 * Supplies the dispose callback for a transition's DisposableEffect. invoke receives the effect
 * scope and returns a handler wrapping the captured Transition. It picks the rememberTransition
 * variant when kind is 0 and the updateTransition variant for any other value.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/** DisposableEffect body that returns the onDispose handler for a transition; {@code kind} selects which one. */
public final class t implements Function1 {
    public final int kind;
    public final Transition transition;

    public t(Transition transition, int i) {
        this.kind = i;
        this.transition = transition;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Transition transition = this.transition;
        // The scope is only cast, never read afterwards, so an argument of another type throws
        // ClassCastException before any handler is built.
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
        int i2 = TransitionKt.AnimationDebugDurationScale;
        switch (i) {
            case 0:
                return new TransitionKt$rememberTransition$lambda$13$lambda$12$$inlined$onDispose$1(transition);
            default:
                return new TransitionKt$updateTransition$lambda$3$lambda$2$$inlined$onDispose$1(transition);
        }
    }
}
