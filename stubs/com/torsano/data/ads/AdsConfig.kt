// Stand-in (stories SDK, not served): the host's ads configuration (its ad unit, empty for none).
package com.torsano.data.ads

data class AdsConfig(val adUnit: String = "")
