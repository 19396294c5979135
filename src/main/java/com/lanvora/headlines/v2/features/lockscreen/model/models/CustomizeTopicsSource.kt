package com.lanvora.headlines.v2.features.lockscreen.model.models

/** Where on the lock screen the customize-topics sheet was asked for. */
enum class CustomizeTopicsSource { KEBAB_MENU }
