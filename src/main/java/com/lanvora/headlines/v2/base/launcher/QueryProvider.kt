package com.lanvora.headlines.v2.base.launcher

/**
 * The launcher data sources that AssistedLauncher can ask to open the lock screen.
 */
enum class QueryProvider {
    MS,
    ADAPT,
    MVS,
    IGNITE,
}
