package com.lanvora.headlines.v2.core.utils

/** Where the lock-screen activity is when a launch is asked for. */
enum class ActivityState {
    RUNNING_FOREGROUND,
    RUNNING_BEHIND,
    NOT_RUNNING,
    UNKNOWN,
}
