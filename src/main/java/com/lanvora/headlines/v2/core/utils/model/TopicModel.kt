package com.lanvora.headlines.v2.core.utils.model

/** A topic the user can choose, and whether it is chosen. */
data class TopicModel(
    val id: String,
    val name: String,
    val description: String? = null,
    val isSelected: Boolean = false,
)
