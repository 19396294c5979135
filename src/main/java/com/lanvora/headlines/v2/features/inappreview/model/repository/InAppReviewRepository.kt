/*
 * Reads the review dialog's config and texts as JSON from remote config. It keeps the last-shown
 * timestamp in private shared preferences, reading and writing on the IO dispatcher. It holds the
 * latest ReviewInfo in memory only, so that data is lost when the process ends.
 */
package com.lanvora.headlines.v2.features.inappreview.model.repository

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.features.inappreview.InAppReviewObject
import com.lanvora.headlines.v2.features.inappreview.model.InAppReviewConfigModel
import com.lanvora.headlines.v2.features.inappreview.model.InAppReviewLoveDialogUiModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The review dialog's configuration and texts from remote config, the time it was last shown
 * (kept in preferences) and the review data the Play review flow last handed over.
 */
@Singleton
class InAppReviewRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val remoteConfig: AppRemoteConfig,
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    @Volatile
    private var reviewData: InAppReviewObject? = null

    /** Null when the config is missing or malformed, which keeps the dialog off. */
    fun getConfigModel(): InAppReviewConfigModel? = parse(remoteConfig.getInAppReviewDialogConfig(), InAppReviewConfigModel::class.java)

    fun getUiModel(): InAppReviewLoveDialogUiModel? = parse(remoteConfig.getInAppReviewDialogUi(), InAppReviewLoveDialogUiModel::class.java)

    suspend fun getLastShownTime(): Long? = withContext(Dispatchers.IO) {
        // contains separates "never shown" (null) from a stored 0; without the check, a missing
        // key would read as 0.
        preferences.getLong(KEY_LAST_SHOWN_TIME, 0L).takeIf { preferences.contains(KEY_LAST_SHOWN_TIME) }
    }

    suspend fun saveShownTime(time: Long) = withContext(Dispatchers.IO) {
        preferences.edit { putLong(KEY_LAST_SHOWN_TIME, time) }
    }

    fun getReviewData(): InAppReviewObject? = reviewData

    fun saveReviewData(data: InAppReviewObject) {
        reviewData = data
    }

    /**
     * Blank JSON yields null without parsing, and malformed JSON throws JsonParseException and
     * yields null. "{}" gives a model with every default, because each field has one.
     */
    private fun <T> parse(json: String, type: Class<T>): T? = try {
        json.takeIf { it.isNotBlank() }?.let { gson.fromJson(it, type) }
    } catch (e: JsonParseException) {
        null
    }

    private companion object {
        const val PREFERENCES_NAME = "in_app_review"
        const val KEY_LAST_SHOWN_TIME = "last_shown_time"
    }
}
