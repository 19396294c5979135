package com.lanvora.headlines.v2.data.network.ignite

import android.content.Context
import com.lanvora.headlines.v2.data.network.ContentQueryRequestHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Launches the lock screen through the IGNITE data source. */
class IgniteRequestHandler @Inject constructor(
    @ApplicationContext context: Context,
) : ContentQueryRequestHandler(context, "ignite")
