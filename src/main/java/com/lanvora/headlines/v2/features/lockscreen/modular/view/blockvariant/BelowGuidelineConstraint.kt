/*
 * Constrains an item to span the parent horizontally, with its top on the given horizontal
 * guideline. Its bottom is unlinked, so it extends downward from there.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class BelowGuidelineConstraint(
    private val guideline: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(guideline)
        }
    }
}
