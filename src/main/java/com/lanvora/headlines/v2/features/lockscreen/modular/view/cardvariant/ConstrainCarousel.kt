/*
 * Constraint block for a ConstraintLayout child that positions it against the stored carousel
 * reference; each invoke applies its links to the scope it receives.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.mbridge.msdk.activity.a_2
import com.lanvora.headlines.v2.core.ui.resources.dimensions

internal class ConstrainCarousel(
    private val carousel: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.c().linkTo(
            carousel.f(),
            dimensions().carouselSpacing,
        )
        // Runs after the carouselSpacing link and uses only the scope, not the carousel reference.
        a_2.r(scope, a_2.g(scope, scope.g(), 0.0f, 6), 0.0f, 6)
    }
}
