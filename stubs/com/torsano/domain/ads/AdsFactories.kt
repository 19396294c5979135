// Stand-ins (stories SDK, not served): the clip ads factories ClipsAppComponent wires; nothing in this
// program asks for them, and each hands on the part it is built over.
package com.torsano.domain.ads

import com.torsano.ui.di.LambdaFactory
import com.torsano.ui.di.PassThroughFactory
import javax.inject.Provider

class AdsRefreshFactory(source: Provider<*>) : PassThroughFactory(source)
class AdsBindingFactory(source: Provider<*>) : PassThroughFactory(source)
object AdsSubtitleFactory : LambdaFactory<Any>({ Unit })
class AdsCountFactory(ads: Provider<*>, @Suppress("UNUSED_PARAMETER") clips: Provider<*>) : PassThroughFactory(ads)
class AdsCacheFactory(ads: Provider<*>, @Suppress("UNUSED_PARAMETER") clips: Provider<*>) : PassThroughFactory(ads)
class AdsPortFactory(ads: Provider<*>, @Suppress("UNUSED_PARAMETER") clips: Provider<*>) : PassThroughFactory(ads)
@Suppress("UNUSED_PARAMETER")
class AdsUseCaseFactory(settings: Provider<*>, subtitles: Provider<*>, count: Provider<*>, cache: Provider<*>, mapper: Provider<*>, port: Provider<*>) : PassThroughFactory(port)
