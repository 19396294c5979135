/*
 * A stateless constraint block that is invoked with a child's ConstrainScope and passes the scope
 * through three nested a_2 calls, starting with the innermost one.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import androidx.constraintlayout.compose.ConstrainScope

import com.mbridge.msdk.activity.a_2

private data object CenteredConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        a_2.q(scope, a_2.e(scope, a_2.g(scope, scope.g(), 0.0f, 6), 0.0f, 6), 0.0f, 6)
    }
}
