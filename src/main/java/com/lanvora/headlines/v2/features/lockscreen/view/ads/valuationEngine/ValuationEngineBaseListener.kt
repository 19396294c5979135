package com.lanvora.headlines.v2.features.lockscreen.view.ads.valuationEngine

/** The callbacks of a valuation-engine markup ad while it loads, shows and is clicked. */
abstract class ValuationEngineBaseListener {
    abstract fun onStartedLoading()

    abstract fun onLoaded()

    abstract fun onFailedToLoad(throwable: Throwable?)

    abstract fun onImpression()

    abstract fun onMraidPictureClicked(url: String)

    abstract fun onMraidVideoClicked(url: String)
}
