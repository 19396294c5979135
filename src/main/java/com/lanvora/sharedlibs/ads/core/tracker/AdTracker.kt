/*
 * Bundles ad lifecycle callbacks into one object passed to ad code.
 */
package com.lanvora.sharedlibs.ads.core.tracker

/**
 * Each callback defaults to a no-op, so callers set only the events they handle.
 */
class AdTracker(
    val onClick: () -> Unit = {},
    val onClickWithUrl: (String) -> Unit = {},
    val onLoaded: (Map<String, String>) -> Unit = {},
    val onPaid: (Map<String, String>) -> Unit = {},
    val onFailed: (errorMessage: String) -> Unit = {},
    val onAdStartedLoading: () -> Unit = {},
    val onAdImpression: () -> Unit = {},
    val onAdOpportunityView: () -> Unit = {},
    val onAdShown: () -> Unit = {},
    val onTortaLioClick: (String) -> Unit = {},

)
