package com.lanvora.headlines.v2.data.network.adapt

import android.content.Context
import com.lanvora.headlines.v2.data.network.ContentQueryRequestHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Launches the lock screen through the ADAPT data source. */
class AdaptRequestHandler @Inject constructor(
    @ApplicationContext context: Context,
) : ContentQueryRequestHandler(context, "adapt")
