package com.lanvora.headlines.v2.data.cache.room.dao.modular

import androidx.room.Dao
import androidx.room.Transaction
import com.lanvora.headlines.v2.data.cache.room.entities.modular.lockscreen.LockscreenModularItemEntity
import kotlinx.coroutines.flow.Flow

/** Data Access Object (DAO) for the lock screen's modular feed items. */
@Dao
interface LockscreenModularItemsDao {
    suspend fun insertModularItems(items: List<LockscreenModularItemEntity>)

    suspend fun clearItems()

    fun observeAllItems(): Flow<List<LockscreenModularItemEntity>>

    fun observeItemById(id: Int): Flow<LockscreenModularItemEntity?>

    fun observeItemsByBatch(batch: Int): Flow<List<LockscreenModularItemEntity>>

    fun observeLatestItems(count: Int): Flow<List<LockscreenModularItemEntity>>

    suspend fun getAllItems(): List<LockscreenModularItemEntity>

    suspend fun countItems(): Int

    suspend fun countUnseenItems(): Int

    suspend fun markItemSeen(id: Int)

    suspend fun markImagePreloaded(id: Int)

    suspend fun deleteItem(id: Int)

    @Transaction
    suspend fun saveModularItemsAndDiscardOld(items: List<LockscreenModularItemEntity>)

    /** Discards the cached items and saves the first [maxItems] of the new ones in their place. */
    @Transaction
    suspend fun saveModularItemsAndDiscardOld(items: List<LockscreenModularItemEntity>, maxItems: Int) {
        clearItems()
        insertModularItems(items.take(maxItems))
    }
}
