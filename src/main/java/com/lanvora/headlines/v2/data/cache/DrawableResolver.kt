/*
 * Wraps the application context so that injected classes can load drawables by resource id.
 */
package com.lanvora.headlines.v2.data.cache

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Resolves drawable resources where no Context is at hand. */
class DrawableResolver @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Resolves against the application context's theme, not an activity's.
     */
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
