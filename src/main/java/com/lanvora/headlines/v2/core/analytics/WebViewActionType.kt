package com.lanvora.headlines.v2.core.analytics

/** How the user left or stepped back in a web view. */
enum class WebViewActionType {
    DEVICE_ACTION_BACK,
    TOOLBAR_ACTION_BACK,
}
