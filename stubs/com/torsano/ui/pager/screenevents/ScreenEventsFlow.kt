// Stand-in (stories SDK, not served): the events of a pager screen (such as its chrome's close button).
package com.torsano.ui.pager.screenevents

import kotlinx.coroutines.flow.MutableSharedFlow

class ScreenEventsFlow {
    val events = MutableSharedFlow<ScreenEvent>(extraBufferCapacity = 16)
}
