package com.lanvora.lib.ads.core.actions

/** What a screen does when its ads are clicked or shown; the lock screens hand it to their ad slots. */
class AdAction
