/*
 * Creates a random UUID user id on the first request and persists it, so later calls return the
 * same value.
 */
package com.lanvora.headlines.v2.core.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's own user id: made once and kept in preferences.
 */
@Singleton
class UserInfoUtil @Inject constructor(@ApplicationContext private val context: Context) {
    fun getUserId(): String {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        // The stored id is used when present; otherwise a new UUID is saved with apply, which
        // writes to disk asynchronously but updates the in-memory preferences at once.
        return preferences.getString(KEY_USER_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_USER_ID, it).apply() }
    }

    companion object {
        private const val PREFERENCES = "user_info"
        private const val KEY_USER_ID = "user_id"
    }
}
