package com.lanvora.sharedlibs.ads.core

/** An ad unit's configuration: which unit, and the placement (ad slot) that shows it. */
interface AdConfig {
    val id: String
    val adUnitId: String
    val adPlacement: String
}

/** The Valuation Engine's ad units (banner, MPU, native, sponsored, placeholder). */
interface ValuationEngineAdConfig : AdConfig

/** Taboola's sponsored ad units. */
interface TaboolaSponsoredConfig : AdConfig

/** A Google ad unit. */
interface GoogleAdConfig : AdConfig
