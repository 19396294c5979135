/*
 * Pins an item to the parent's top and centers it horizontally, leaving its bottom free.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import androidx.constraintlayout.compose.ConstrainScope

private val TopCenteredConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
