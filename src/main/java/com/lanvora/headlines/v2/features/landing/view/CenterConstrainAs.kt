/*
 * Centers an element by linking each of its four edges to the parent's matching edge. The layout
 * uses it for the fixed-size video box.
 */
package com.lanvora.headlines.v2.features.landing.view

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterConstrainAs : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
