/*
 * Constrains a ConstraintLayout item to span the parent horizontally and sit directly above the
 * given reference. Only its bottom edge is pinned vertically, so its height stays free.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class AboveBottomContentConstraint(
    private val bottomContent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(bottomContent.top)
        }
    }
}
