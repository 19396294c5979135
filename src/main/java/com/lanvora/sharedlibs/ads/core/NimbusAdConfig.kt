package com.lanvora.sharedlibs.ads.core

/**
 * Configuration information for a Nimbus Ad Unit.
 *
 * @param id A unique identifier for this [AdConfig] instance.
 * @param adUnitId The Ad Unit Id for this [AdConfig] instance.
 * @param adPlacement The placement in which this [AdConfig] instance will be displayed.
 * @param adType The type of view in which this [AdConfig] instance will be displayed.
 * @param refreshInterval The optional interval at which to refresh this ad.
 */
data class NimbusAdConfig(
    override val id: String,
    override val adUnitId: String,
    override val adPlacement: String,
    val adType: AdType,
    val refreshInterval: Long?
) : AdConfig {
    /**
     * Internal, so this source tag stays inside this module and is not part of the public config
     * API.
     */
    internal companion object {
        /**
         * Compile-time constant, so its uses are inlined.
         */
        internal const val SOURCE = "NIMBUS"
    }
}
