package com.lanvora.headlines.v2.core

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
}
