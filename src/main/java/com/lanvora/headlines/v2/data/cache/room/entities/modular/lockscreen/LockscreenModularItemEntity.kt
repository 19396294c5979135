package com.lanvora.headlines.v2.data.cache.room.entities.modular.lockscreen

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lanvora.headlines.v2.data.cache.room.entities.modular.FeedItemType

/** Room entity for one lock-screen modular feed item; its content stays serialized as a blob. */
@Entity(tableName = "lockscreen_modular_items")
class LockscreenModularItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val itemId: String,
    val itemType: FeedItemType,
    val serializedContentItem: ByteArray,
    val isSeen: Boolean = false,
    val isImagePreloaded: Boolean = false,
    val createdAt: Long,
    val batchTimestamp: Long,
)
