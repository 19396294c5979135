package com.lanvora.headlines.v2.features.landing.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ForegroundVideoConstrainAs(private val foregroundVideo: ConstrainedLayoutReference)
    : (ConstrainScope) -> Unit {
    /**
     * Spans the parent horizontally and takes its top and bottom from the reference. The layout
     * uses it for the background animation box, tying it to the centered video.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(foregroundVideo.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(foregroundVideo.bottom)
    }
}
