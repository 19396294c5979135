package com.lanvora.sharelibs.core.device

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The device's advertising id, or "" when Play services can't give one (or limit ad tracking is on).
 */
class AdvertisingInfoUtil @Inject constructor(@ApplicationContext private val context: Context) {
    suspend fun getAdvertisingId(): String = withContext(Dispatchers.IO) {
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .getOrNull()
            ?.takeUnless { it.isLimitAdTrackingEnabled }
            ?.id
            .orEmpty()
    }
}
