/*
 * Stateless constraint block shared as a single object: it links scope.h() to an anchor of
 * scope.f(), then nests three a_2 calls on the same scope.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.constraintlayout.compose.ConstrainScope
import com.mbridge.msdk.activity.a_2

internal object ConstrainHorizontalChain : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.h().linkTo(scope.f().f())
        a_2.q(
            scope,
            a_2.e(scope, a_2.g(scope, scope.g(), 0.0f, 6), 0.0f, 6),
            0.0f,
            6,
        )
    }
}
