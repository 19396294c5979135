package com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Room entity for the grouped topics screen's configuration. */
@Entity(tableName = "grouped_topics_configuration")
data class GroupedTopicsConfigurationEntity(
    @PrimaryKey
    val id: Int = 1,
    val title: String,
    val subtitle: String,
    val actionButtonLabel: String,
    val groups: List<CategoryGroupEntity>?,
) {
    /** A group of topics under one category title. */
    data class CategoryGroupEntity(
        val title: String,
        val topics: List<String>,
    )
}
