package com.lanvora.headlines.v2.features.lockscreen.viewmodel

/** Why the lock screen lacks content: none, no connection to the backend, or only part of it loaded. */
enum class LockscreenError {
    NOTHING,
    OFFLINE,
    PARTIAL_CONTENT,
    ;

    fun isOfflineOrErrorState(): Boolean = this != NOTHING

    fun isConnectionUnstable(): Boolean = this == OFFLINE

    fun isOtherError(): Boolean = this == PARTIAL_CONTENT
}
