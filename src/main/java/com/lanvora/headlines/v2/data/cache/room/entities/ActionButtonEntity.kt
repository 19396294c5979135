package com.lanvora.headlines.v2.data.cache.room.entities

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

/**
 * Room entity for action buttons.
 */
data class ActionButtonEntity(
    @SerializedName("buttonLabel")
    @ColumnInfo
    val label: String,
    @SerializedName("actionUrl")
    @ColumnInfo
    val url: String,
)
