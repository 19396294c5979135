package com.lanvora.sharedlibs.ads.core

import com.lanvora.sharedlibs.ads.core.nativeads.AdViewType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the ad configurations of the app's ad slots from their JSON form (Remote Config's
 * `ad_configs`): an array of objects, each with `source` (NIMBUS, GOOGLE_NATIVE or
 * VALUATION_ENGINE_BANNER), `id`, `adUnitId`, `adPlacement` and the source's own fields. An entry
 * of an unknown source, or one that lacks a field, is left out; text that is no JSON array gives none.
 */
fun parseAdConfigs(json: String): List<AdConfig> {
    val array = runCatching { JSONArray(json) }.getOrNull() ?: return emptyList()
    return (0 until array.length()).mapNotNull { index ->
        runCatching { array.getJSONObject(index).toAdConfig() }.getOrNull()
    }
}

private fun JSONObject.toAdConfig(): AdConfig? {
    val id = getString("id")
    val adUnitId = getString("adUnitId")
    val adPlacement = getString("adPlacement")
    return when (getString("source")) {
        NimbusAdConfig.SOURCE -> NimbusAdConfig(
            id, adUnitId, adPlacement,
            AdType.valueOf(getString("adType")),
            if (has("refreshInterval")) getLong("refreshInterval") else null,
        )
        "GOOGLE_NATIVE" -> GoogleNativeConfig(id, adUnitId, adPlacement, AdViewType.valueOf(getString("viewType")))
        "VALUATION_ENGINE_BANNER" -> ValuationEngineBannerConfig(
            id, adUnitId, adPlacement, getString("markup"), getString("contentType"), getInt("height"), getInt("width"),
        )
        else -> null
    }
}

/** The configuration of the ad slot at [placement], if one is configured. */
fun List<AdConfig>.forPlacement(placement: String): AdConfig? = firstOrNull { it.adPlacement == placement }
