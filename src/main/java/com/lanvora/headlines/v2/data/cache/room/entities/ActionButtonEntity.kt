package com.lanvora.headlines.v2.data.cache.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * Room entity for action buttons.
 */
@Entity
data class ActionButtonEntity(
    @SerializedName("buttonLabel")
    @ColumnInfo
    val buttonLabel: String,
    @SerializedName("actionUrl")
    @ColumnInfo
    val actionUrl: String,
)
