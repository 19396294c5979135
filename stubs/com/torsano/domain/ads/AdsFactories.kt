// Stand-ins (stories SDK, not served): the clip ads factories ClipsAppComponent wires; nothing in this
// program asks for them, and each hands on the part it is built over.
package com.torsano.domain.ads

import com.torsano.ui.di.Made
import com.torsano.ui.di.Over
import javax.inject.Provider

class AdsRefreshFactory(source: Provider<*>) : Over(source)
class AdsBindingFactory(source: Provider<*>) : Over(source)
object AdsSubtitleFactory : Made<Any>({ Unit })
class AdsCountFactory(ads: Provider<*>, @Suppress("UNUSED_PARAMETER") clips: Provider<*>) : Over(ads)
class AdsCacheFactory(ads: Provider<*>, @Suppress("UNUSED_PARAMETER") clips: Provider<*>) : Over(ads)
class AdsPortFactory(ads: Provider<*>, @Suppress("UNUSED_PARAMETER") clips: Provider<*>) : Over(ads)
@Suppress("UNUSED_PARAMETER")
class AdsUseCaseFactory(settings: Provider<*>, subtitles: Provider<*>, count: Provider<*>, cache: Provider<*>, mapper: Provider<*>, port: Provider<*>) : Over(port)
