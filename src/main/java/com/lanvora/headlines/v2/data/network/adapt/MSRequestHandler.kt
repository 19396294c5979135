package com.lanvora.headlines.v2.data.network.adapt

import android.content.Context
import com.lanvora.headlines.v2.data.network.ContentQueryRequestHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Launches the lock screen through the MS data source. */
class MSRequestHandler @Inject constructor(
    @ApplicationContext context: Context,
) : ContentQueryRequestHandler(context, "ms")
