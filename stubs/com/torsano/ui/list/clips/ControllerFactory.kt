// Stand-in (stories SDK, not served): the generated factory of the clips controllers (ui/list/clips,
// not in the build): it hands on the clips aggregate it is built over.
package com.torsano.ui.list.clips

import com.torsano.ui.di.PassThroughFactory
import javax.inject.Provider

@Suppress("UNUSED_PARAMETER", "ClassName")
class StorytellerClipsControllerManager_StorytellerClipsControllerProvider_Factory(
    mapper: Provider<*>, source: Provider<*>, feature: Provider<*>, delegate: Provider<*>, useCase: Provider<*>,
    events: Provider<*>, paging: Provider<*>, filter: Provider<*>, sort: Provider<*>, dispatcher: Provider<*>,
    interactions: Provider<*>, presenter: Provider<*>, lifecycle: Provider<*>, handler: Provider<*>, cacheHolder: Provider<*>,
    port: Provider<*>,
) : PassThroughFactory(useCase)
