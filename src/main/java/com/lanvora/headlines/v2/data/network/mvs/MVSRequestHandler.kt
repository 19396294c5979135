package com.lanvora.headlines.v2.data.network.mvs

import android.content.Context
import com.lanvora.headlines.v2.data.network.ContentQueryRequestHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Launches the lock screen through the MVS data source. */
class MVSRequestHandler @Inject constructor(
    @ApplicationContext context: Context,
) : ContentQueryRequestHandler(context, "mvs")
