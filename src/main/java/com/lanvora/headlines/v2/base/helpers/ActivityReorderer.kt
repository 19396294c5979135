package com.lanvora.headlines.v2.base.helpers

import javax.inject.Inject
import javax.inject.Singleton

/** Injected into MainActivity (MainActivity_MembersInjector); no member of it is called in the code at hand. */
@Singleton
class ActivityReorderer @Inject constructor()
