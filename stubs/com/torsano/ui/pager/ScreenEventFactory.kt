// Stand-in (stories SDK, not served): the factory of a component's pager screen events.
package com.torsano.ui.pager

import com.torsano.ui.di.Made
import com.torsano.ui.pager.screenevents.ScreenEventsFlow

object ScreenEventFactory : Made<ScreenEventsFlow>({ ScreenEventsFlow() })
