package com.lanvora.headlines.v2.core.utils

import javax.inject.Inject
import javax.inject.Singleton

/** Injected into MainActivity (MainActivity_MembersInjector); no member of it is called in the code at hand. */
@Singleton
class CameraStateUtil @Inject constructor()
