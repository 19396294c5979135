// Stand-in (stories SDK, not served): the factory of a component's pager screen events.
package com.torsano.ui.pager

import com.torsano.ui.di.LambdaFactory
import com.torsano.ui.pager.screenevents.ScreenEventsFlow

object ScreenEventFactory : LambdaFactory<ScreenEventsFlow>({ ScreenEventsFlow() })
