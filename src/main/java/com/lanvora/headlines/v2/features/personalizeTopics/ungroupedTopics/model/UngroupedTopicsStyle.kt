package com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.model

/** The colours of the topics screen: light over the app's screens, dark over the modular lock screens. */
enum class UngroupedTopicsStyle { LIGHT_STYLE, DARK_STYLE }
