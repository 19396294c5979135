package com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lanvora.headlines.v2.data.cache.room.entities.ActionButtonEntity

/** Room entity for the customize-content (ungrouped topics) screen's configuration. */
@Entity(tableName = "ungrouped_topics_configuration")
data class UngroupedTopicsConfigurationEntity(
    @PrimaryKey
    val id: Int = 1,
    val title: String,
    val description: String,
    @Embedded(prefix = "action_button_")
    val actionButton: ActionButtonEntity,
    /** The fewest topics the screen saves. */
    val minimumTopicsSelected: Int,
)
