// Stand-in (stories SDK, not served): the sharing service factory; nothing in this program shares,
// and it hands on the share use case it is built over.
package com.torsano.device.sharing

import com.torsano.ui.di.PassThroughFactory
import javax.inject.Provider

@Suppress("UNUSED_PARAMETER")
class SharingServiceFactory(context: Provider<*>, scope: Provider<*>, share: Provider<*>, key: Provider<*>) : PassThroughFactory(share)
