package com.lanvora.headlines.v2.data.network.utils

/** A message for a screen's snack bar; none by default. */
data class SnackBarMsgState(val message: String? = null)
