package com.lanvora.headlines.v2.data.cache

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Resolves string resources where no Context is at hand. */
class StringResolver @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun getString(@StringRes id: Int): String = context.getString(id)
}
