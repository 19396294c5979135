package com.lanvora.headlines.v2.data.cache.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for the configuration state: the single row with id 1 tells whether the essential
 * configuration has been synced from the backend.
 */
@Entity(tableName = "configuration_state")
data class ConfigurationStateEntity(
    @PrimaryKey
    val id: Int = 1,
    val essentialConfigSyncState: Boolean,
)
