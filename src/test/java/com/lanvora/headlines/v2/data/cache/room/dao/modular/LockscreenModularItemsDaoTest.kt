/*
 * Exercises the lock-screen modular items DAO on the app's Room database: insertion, read-back
 * order, marking an item seen, the counts and the save that replaces all items.
 */
package com.lanvora.headlines.v2.data.cache.room.dao.modular

import com.lanvora.headlines.v2.data.cache.room.entities.modular.FeedItemType
import com.lanvora.headlines.v2.data.cache.room.entities.modular.lockscreen.LockscreenModularItemEntity
import com.lanvora.headlines.v2.di.modules.DatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lock-screen modular items DAO as HeadlinesDatabase hands it out. */
@RunWith(RobolectricTestRunner::class)
class LockscreenModularItemsDaoTest {
    /**
     * A new database for each test instance, closed after each test.
     */
    private val database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())
    private val dao = database.lockscreenModularItemsDao()

    @After
    fun close() = database.close()

    /**
     * The content bytes are the item id's own, so a read-back can be checked against it; creation
     * time and batch share one value.
     */
    private fun item(itemId: String, batch: Long, type: FeedItemType = FeedItemType.TaldeVanItem) =
        LockscreenModularItemEntity(
            itemId = itemId, itemType = type, serializedContentItem = itemId.toByteArray(),
            createdAt = batch, batchTimestamp = batch,
        )

    @Test
    fun itemsAreReadBackUnseenFirstAndASaveReplacesTheOldOnes() = runBlocking {
        dao.insertModularItems(listOf(item("a", 1), item("b", 1, FeedItemType.TaldeVanGroup), item("c", 2)))
        val first = dao.observeAllItems().first()
        // All items are unseen at first, so c from batch 2 comes before a and b of batch 1, which
        // keep their insert order.
        assertEquals(listOf("c", "a", "b"), first.map { it.itemId })
        assertEquals(FeedItemType.TaldeVanGroup, first[2].itemType)
        assertArrayEquals("b".toByteArray(), first[2].serializedContentItem)

        // The entity id is narrowed to the Int that markItemSeen takes.
        dao.markItemSeen(first.first { it.itemId == "c" }.id.toInt())
        // Seen items sort after unseen ones, so c moves to the end.
        assertEquals(listOf("a", "b", "c"), dao.observeAllItems().first().map { it.itemId })
        // Here getAllItems reads back only the seen item, while countItems still covers all three.
        assertEquals(listOf("c"), dao.getAllItems().map { it.itemId })
        assertEquals(3, dao.countItems())
        assertEquals(2, dao.countUnseenItems())

        // Replaces every stored item, so the earlier three are gone and only batch 3 remains.
        dao.saveModularItemsAndDiscardOld(listOf(item("d", 3), item("e", 3)))
        assertEquals(listOf("d", "e"), dao.observeAllItems().first().map { it.itemId })
        assertEquals(listOf("d", "e"), dao.observeItemsByBatch(3).first().map { it.itemId })
    }
}
