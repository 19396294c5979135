/*
 * Pins all four edges of an item to its parent so it covers the whole layout area.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import androidx.constraintlayout.compose.ConstrainScope

private val FillParentConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
}
