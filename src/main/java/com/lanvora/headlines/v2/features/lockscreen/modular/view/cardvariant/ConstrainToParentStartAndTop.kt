/*
 * Stateless shared constraint block that links scope.h() and scope.g() to two anchors of
 * scope.f(), both without margins.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentStartAndTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.h().linkTo(scope.f().f())
        scope.g().linkTo(scope.f().e())
    }
}
