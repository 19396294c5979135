/*
 * A stateless constraint block. Two linkTo calls join anchors of the scope to anchors of another
 * reference taken from it, and then a nested a_2 chain runs.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import androidx.constraintlayout.compose.ConstrainScope

import com.mbridge.msdk.activity.a_2

private data object StartEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.h().linkTo(scope.f().f())
        scope.c().linkTo(scope.f().c())
        a_2.r(scope, a_2.g(scope, scope.g(), 0.0f, 6), 0.0f, 6)
    }
}
