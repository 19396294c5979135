// Stand-in (stories SDK, not served): how a stories component presents the pager it opens (the list's
// theme and style at the tap).
package com.torsano.ui

import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.di.LambdaFactory

class PresentationParams {
    var theme: UiTheme? = null
    var style: StorytellerListViewStyle? = null
    var state: Any? = null
}

object ClipsStateFactory : LambdaFactory<PresentationParams>({ PresentationParams() })
