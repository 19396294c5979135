/*
 * Constraint block that positions a child against the stored kebabMenu reference.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainKebabMenu(
    private val kebabMenu: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.h().linkTo(kebabMenu.c())
        // This second link alone carries a margin, a fixed 13 dp; the first has none.
        scope.e().linkTo(kebabMenu.d(), 13.dp)
    }
}
