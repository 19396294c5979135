/*
 * Builds PendingIntents that open MinusOneActivity as the root of a fresh task, with optional
 * extras.
 */
package com.lanvora.headlines.v2.features.minusone.navigation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvora.headlines.v2.features.minusone.MinusOneActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MinusOnePendingIntentBuilder @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Extras are not part of intent matching, so callers pass distinct request codes to keep
     * separate PendingIntents; with a matching code, FLAG_UPDATE_CURRENT replaces the earlier
     * extras.
     */
    fun createPendingIntent(requestCode: Int, bundle: Bundle?): PendingIntent =
        Intent(context, MinusOneActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            bundle?.let { putExtras(it) }
        }.let { intent ->
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
}
