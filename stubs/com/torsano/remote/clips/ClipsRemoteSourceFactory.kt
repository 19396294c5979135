// Stand-in (stories SDK, not served): the clips remote source: the clips API it is given.
package com.torsano.remote.clips

import com.torsano.ui.di.PassThroughFactory
import javax.inject.Provider

@Suppress("UNUSED_PARAMETER")
class ClipsRemoteSourceFactory(api: Provider<*>, client: Provider<*>, context: Provider<*>, logger: Provider<*>, settings: Provider<*>) : PassThroughFactory(api)
