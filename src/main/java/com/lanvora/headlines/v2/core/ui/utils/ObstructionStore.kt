package com.lanvora.headlines.v2.core.ui.utils

import javax.inject.Inject
import javax.inject.Singleton

/** Handed to the ad views with the screen's ScreenInteractionStore: what covers an ad on the screen. */
@Singleton
class ObstructionStore @Inject constructor()
