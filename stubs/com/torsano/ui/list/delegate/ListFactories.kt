// Stand-ins (stories SDK, not served): the generated factories of the clip list's controllers
// (ui/list, not in the build); ClipsAppComponent wires them, nothing in this program asks for them,
// and each hands on the first part it is built over.
package com.torsano.ui.list.delegate

import com.torsano.ui.di.LambdaFactory
import com.torsano.ui.di.PassThroughFactory
import javax.inject.Provider

class ClipPagerEventHandlingImpl_Factory private constructor() : LambdaFactory<Any>({ Unit }) {
    companion object { @JvmStatic fun create() = ClipPagerEventHandlingImpl_Factory() }
}

class ClipEventHandlingImpl_Factory private constructor() : LambdaFactory<Any>({ Unit }) {
    companion object { @JvmStatic fun create() = ClipEventHandlingImpl_Factory() }
}

@Suppress("UNUSED_PARAMETER")
class ClipDelegateController_Factory(worker: Provider<*>, strings: Provider<*>, pager: Provider<*>, events: Provider<*>, manager: Provider<*>) : PassThroughFactory(worker)
