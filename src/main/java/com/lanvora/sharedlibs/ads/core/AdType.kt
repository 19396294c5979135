package com.lanvora.sharedlibs.ads.core

/** The kind of view an ad is shown in. */
enum class AdType {
    BANNER,
    MPU,
    NATIVE,
}
