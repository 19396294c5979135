/*
 * Makes an element span the parent's width and match the top and bottom of the given reference.
 * The layout uses it for its foreground animation box.
 */
package com.lanvora.headlines.v2.features.landing.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BackgroundAnimConstrainAs(private val backgroundAnim: ConstrainedLayoutReference)
    : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Both vertical edges link to the reference, not the parent, so the element follows that
        // reference's vertical span.
        constrainScope.top.linkTo(backgroundAnim.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(backgroundAnim.bottom)
    }
}
