package com.lanvora.headlines.v2.core

import com.lanvora.headlines.v2.BuildConfig

/**
 * The product flavours the shared code branches on; this build is METRO_PLAY
 * (BuildConfig.FLAVOR_flavour "metroplay").
 */
enum class Flavour {
    VIPER,
    TIGER,
    DOLPHIN,
    ONLINE_PLUS,
    METRO_PLAY,
    SIREN,
    SIGMA,
    ;

    companion object {
        /** This build's flavour (BuildConfig.FLAVOR_flavour, e.g. "metroplay" for METRO_PLAY). */
        val current: Flavour
            get() = entries.first { it.name.replace("_", "").equals(BuildConfig.FLAVOR_flavour, ignoreCase = true) }
    }
}
