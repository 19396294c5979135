package com.lanvora.headlines.v2.data.network.utils

import androidx.annotation.StringRes

/** A message for a screen's snack bar, as text or a string resource; none by default. */
data class SnackBarMsgState(val message: String? = null, @StringRes val messageRes: Int? = null)
