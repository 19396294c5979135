package com.lanvora.lib.ads

import javax.inject.Inject

/** Gives the screens that show ads their ad components; the lock screens hand it to their ad slots. */
class AdComponentProvider @Inject constructor()
