package com.lanvora.headlines.v2.domain.model.utils

import android.net.Uri
import com.lanvora.headlines.v2.core.utils.TimeUtil
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import javax.inject.Inject
import timber.log.Timber

class ProviderAddOnTrackerUtil<T: ProviderAddOnTracker> @Inject constructor(
    private val remoteConfig: AppRemoteConfig,
    private val timeUtil: TimeUtil
) {
    companion object {
        private const val TAG = "ProviderAddOnTracker"

        // Taboola tracking keys
        private const val TABOOLA_TRACKING_CLICK_X = "click_x"
        private const val TABOOLA_TRACKING_CLICK_Y = "click_y"
        private const val TABOOLA_TRACKING_CLICK_ITEM_WIDTH = "item_width"
        private const val TABOOLA_TRACKING_CLICK_ITEM_HEIGHT = "item_height"
        private const val TABOOLA_TRACKING_CLICK_ITEM_INDEX = "i"
        private const val TABOOLA_TRACKING_PROXIMITY_ACTIVE = "proximity_active"
        private const val TABOOLA_TRACKING_TOUCH_TIME = "touch_t"
        private const val TABOOLA_TRACKING_TOUCH_DIMENSION = "touch_d"
        private const val TABOOLA_TRACKING_GESTURE_TYPE = "gest"
        private const val TABOOLA_TRACKING_ORIENTATION = "orien"

        // Taboola gesture types
        private const val TABOOLA_TRACKING_GESTURE_CLICK = "Click"
        private const val TABOOLA_TRACKING_GESTURE_LONG_PRESS = "LongPress"
    }

    /**
     * Builds click URL with optional tracking parameters
     *
     * @param model The provider metadata model containing tracking information
     * @param url Optional custom URL, falls back to the model's click URL
     * @param index Position of the item in the list, used for indexing
     * @return The constructed URL with or without tracking parameters
     */
    fun buildClickUrl(model: ProviderAddOnTracker, url: String?, index: Int?): String {
        // An explicit url wins over the model's click URL; when both are null the method returns
        // the string "null", not an empty string.
        val clickUrl = url?.let { Uri.parse(it) } ?: model.clickUrl?.let { Uri.parse(it) }

        return clickUrl?.let {
            // Coordinates are appended only when both the remote switch and the model's own flag
            // agree; a missing gestureInfo counts as not allowed.
            val shouldPassCoordinatesToTaboola = model.gestureInfo?.passCoordinatesToTaboola ?: false
            when {
                remoteConfig.getTaboolaTrackingConfig()?.enableClickCoordinates == true && shouldPassCoordinatesToTaboola -> {
                    // If gestureInfo is null here the URL is passed through unchanged rather than
                    // dropped.
                    model.gestureInfo?.run {
                        it.buildUpon()
                            .appendQueryParameter(TABOOLA_TRACKING_CLICK_ITEM_WIDTH, itemWidth.toString())
                            .appendQueryParameter(TABOOLA_TRACKING_CLICK_ITEM_HEIGHT, itemHeight.toString())
                            .appendQueryParameter(TABOOLA_TRACKING_CLICK_X, clickX.toString())
                            .appendQueryParameter(TABOOLA_TRACKING_CLICK_Y, clickY.toString())
                            .appendQueryParameter(TABOOLA_TRACKING_PROXIMITY_ACTIVE, isBlockedBySensors.toString())
                            .appendQueryParameter(TABOOLA_TRACKING_TOUCH_TIME, touchTimeMs.toString())
                            .appendQueryParameter(TABOOLA_TRACKING_TOUCH_DIMENSION, touchDimension.joinToString(",", prefix = "[", postfix = "]"))
                            .appendQueryParameter(TABOOLA_TRACKING_GESTURE_TYPE, when(gestureType) {
                                GestureType.CLICK -> TABOOLA_TRACKING_GESTURE_CLICK
                                GestureType.LONG_PRESS -> TABOOLA_TRACKING_GESTURE_LONG_PRESS
                            })
                            .also { builder ->
                                index?.let { builder.appendQueryParameter(TABOOLA_TRACKING_CLICK_ITEM_INDEX, (index+1).toString()) }
                            }.also { builder ->
                                if(remoteConfig.getTaboolaTrackingConfig()?.enableOrientation == true) {
                                    builder.appendQueryParameter(TABOOLA_TRACKING_ORIENTATION, deviceOrientation.joinToString(",", prefix = "[", postfix = "]"))
                                }
                            }
                            .build()
                    } ?: it
                }
                else -> it
            }.also {
                Timber.tag(TAG).d("Click URL with co-ordinates: $it")
            }
        }.toString()
    }

    /**
     * Builds VCT (View to Click Time) parameter for Taboola tracking
     *
     * This parameter measures the time difference between when an item was viewed
     * and when it was clicked.
     *
     * @param model The provider metadata model containing view time information
     * @return URL with VCT parameter added, or the original URL if VCT is disabled
     */
    fun buildVctUrl(model: ProviderAddOnTracker): String {
        val clickUrl = model.clickUrl?.let { Uri.parse(it) }

        return clickUrl?.let {
            when {
                remoteConfig.getTaboolaTrackingConfig()?.enableVct == true -> {
                    // Elapsed seconds since recordViewTime, e.g. a view at 10000 ms and a click at
                    // 12500 ms give 2.5. If no view was recorded, the result depends on whatever
                    // viewTime holds.
                    val timeDifference = (timeUtil.currentTimeMillis() - model.viewTime) / 1000.0
                    Timber.d("Content ID: ${model.getContentId()} - viewToClickTimeDifference: $timeDifference")

                    it.buildUpon()
                        .appendQueryParameter("vct", timeDifference.toString())
                        .build()
                }
                else -> it
            }.also {
                Timber.tag(TAG).d("Click URL with VCT param: $it")
            }
        }.toString()
    }

    /**
     * Records the time when a provider item was viewed
     *
     * This timestamp is used to calculate the view-to-click time difference
     * when the item is eventually clicked.
     *
     * @param model The provider metadata model to update with view time
     */
    fun recordViewTime(model: ProviderAddOnTracker) {
        // Overwrites any earlier value, so the view-to-click time counts from the latest view.
        model.viewTime = timeUtil.currentTimeMillis()
    }

}
