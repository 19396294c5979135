package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import android.content.Context
import androidx.annotation.StringRes
import com.lanvora.headlines.v2.features.lockscreen.R

/** The errors of the customization sheets, each with the message the user is shown. */
enum class BtsError(@StringRes val message: Int) {
    MAX_ITEMS_SELECTED_EXCEPTION(R.string.widgets_limit_reached);

    /** Hands [onError] this error with its message. */
    fun sendErrorIfAny(context: Context, onError: (Throwable?) -> Unit) {
        onError(IllegalStateException(context.getString(message, MAX_SELECTED_WIDGETS)))
    }
}
