package com.lanvora.lib.ads.core.actions

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent

/**
 * What a screen does when its ads are clicked or shown; the lock screens hand it to their ad slots.
 * [onAdClicked] takes a click on the slot's ad.
 */
class AdAction(val onAdClicked: (AdContentEvent.OnAdClicked) -> Unit = {})
