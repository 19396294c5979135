// Stand-in (stories SDK, not served): the player views' settings (whether captions show).
package com.torsano.ui.customviews

class CustomViewState {
    var captionsEnabled: Boolean = false
}
