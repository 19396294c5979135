/*
 * Stores lockscreen feed items in the lockscreen_modular_items table and reads them back, either
 * as one-shot suspend queries or as Flows that re-run their query whenever that table changes.
 * Rows go in through an insert adapter, whose bind step turns each entity into statement
 * parameters. Rows come out through readItems, which rebuilds entities column by column. The two
 * enum helpers form a pair: itemType is written as the constant's name and must be parsed back by
 * the same names. Write methods run inside a transaction, and the save-and-discard operation wraps
 * the interface's own logic in one transaction.
 */
package com.lanvora.headlines.v2.data.cache.room.dao.modular

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.lanvora.headlines.v2.data.cache.room.entities.modular.FeedItemType
import com.lanvora.headlines.v2.data.cache.room.entities.modular.lockscreen.LockscreenModularItemEntity
import kotlinx.coroutines.flow.Flow

/**
 * Implements LockscreenModularItemsDao on top of the given RoomDatabase, which supplies every
 * connection and the change tracking that drives the Flows.
 */
class LockscreenModularItemsDao_Impl(private val __db: RoomDatabase) : LockscreenModularItemsDao {
    /**
     * Built once in init and used by insertModularItems through insertAllItems.
     */
    private val __insertAdapterOfLockscreenModularItemEntity: EntityInsertAdapter<LockscreenModularItemEntity>

    private val __deleteAdapterOfLockscreenModularItemEntity: EntityDeleteOrUpdateAdapter<LockscreenModularItemEntity>

    private val __updateAdapterOfLockscreenModularItemEntity: EntityDeleteOrUpdateAdapter<LockscreenModularItemEntity>

    init {
        this.__insertAdapterOfLockscreenModularItemEntity =
            object : EntityInsertAdapter<LockscreenModularItemEntity>() {
                // nullif turns an id of 0 into NULL, so an entity with id 0 gets its key from the
                // table where the id column is generated. A nonzero id is kept and, with OR
                // REPLACE, replaces the row that already holds it.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `lockscreen_modular_items` (`id`,`itemId`,`itemType`,`serializedContentItem`,`isSeen`,`isImagePreloaded`,`createdAt`,`batchTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

                // Parameter positions 1 to 8 must match the order of the column list in
                // createQuery.
                override fun bind(statement: SQLiteStatement, entity: LockscreenModularItemEntity) {
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.itemId)
                    // The enum is stored by its constant name, which toFeedItemType must map back
                    // exactly.
                    statement.bindText(3, enumToDatabase(entity.itemType))
                    // Parameter 4 is serializedContentItem; it is bound as a blob.
                    // bindText.
                    statement.bindBlob(4, entity.serializedContentItem)
                    // Booleans are stored as 1 or 0; readItems treats any nonzero value as true.
                    val _tmp: Int = if (entity.isSeen) 1 else 0
                    statement.bindLong(5, _tmp.toLong())
                    val _tmp_1: Int = if (entity.isImagePreloaded) 1 else 0
                    statement.bindLong(6, _tmp_1.toLong())
                    statement.bindLong(7, entity.createdAt)
                    statement.bindLong(8, entity.batchTimestamp)
                }
            }
        // Deletes match on id alone, so only the entity's id is bound.
        this.__deleteAdapterOfLockscreenModularItemEntity =
            object : EntityDeleteOrUpdateAdapter<LockscreenModularItemEntity>() {
                override fun createQuery(): String =
                    "DELETE FROM `lockscreen_modular_items` WHERE `id` = ?"

                override fun bind(statement: SQLiteStatement, entity: LockscreenModularItemEntity) {
                    statement.bindLong(1, entity.id)
                }
            }
        this.__updateAdapterOfLockscreenModularItemEntity =
            object : EntityDeleteOrUpdateAdapter<LockscreenModularItemEntity>() {
                // UPDATE OR ABORT stops the statement and undoes its changes on a constraint
                // conflict, instead of replacing rows.
                override fun createQuery(): String =
                    "UPDATE OR ABORT `lockscreen_modular_items` SET `id` = ?,`itemId` = ?,`itemType` = ?,`serializedContentItem` = ?,`isSeen` = ?,`isImagePreloaded` = ?,`createdAt` = ?,`batchTimestamp` = ? WHERE `id` = ?"

                override fun bind(statement: SQLiteStatement, entity: LockscreenModularItemEntity) {
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.itemId)
                    statement.bindText(3, enumToDatabase(entity.itemType))
                    statement.bindBlob(4, entity.serializedContentItem)
                    val _tmp: Int = if (entity.isSeen) 1 else 0
                    statement.bindLong(5, _tmp.toLong())
                    val _tmp_1: Int = if (entity.isImagePreloaded) 1 else 0
                    statement.bindLong(6, _tmp_1.toLong())
                    statement.bindLong(7, entity.createdAt)
                    statement.bindLong(8, entity.batchTimestamp)
                    // Parameter 9 is the WHERE id and carries the same value as parameter 1, so an
                    // update never moves a row to a new id.
                    statement.bindLong(9, entity.id)
                }
            }
    }

    /**
     * The second and third arguments to performSuspending mark the work as a write that runs in a
     * transaction; the read queries below pass the opposite pair.
     */
    override suspend fun clearItems() {
        performSuspending(__db, false, true) { it.prepare("DELETE FROM lockscreen_modular_items").use { it.step() } }
    }

    /**
     * Example of the ordering: take unseen rows with batchTimestamp 200 and ids 5 and 6, an unseen
     * row with batchTimestamp 100 and id 3, and one seen row. They come out as 5, 6, 3, then the
     * seen row. Because of RANDOM(), seen rows may appear in a different order on each emission.
     */
    override fun observeAllItems(): Flow<List<LockscreenModularItemEntity>> =
        createFlow(__db, false, arrayOf("lockscreen_modular_items")) { it.prepare(OBSERVE_ALL_QUERY).use { readItems(it) } }

    /**
     * readItems collects the matching rows and firstOrNull takes the first, so the Flow emits null
     * while no row has this id.
     */
    override fun observeItemById(id: Int): Flow<LockscreenModularItemEntity?> =
        createFlow(__db, false, arrayOf("lockscreen_modular_items")) { it.prepare("SELECT * FROM lockscreen_modular_items WHERE id = ?").use { it.bindLong(1, id.toLong()); readItems(it).firstOrNull() } }

    /**
     * COUNT(*) always yields one row; the else 0 branch only covers a step that returns no row.
     */
    override suspend fun countItems(): Int =
        performSuspending(__db, true, false) { it.prepare("SELECT COUNT(*) FROM lockscreen_modular_items").use { if (it.step()) it.getLong(0).toInt() else 0 } }

    /**
     * Returns only rows with isSeen = 1, in no stated order.
     */
    override suspend fun getAllItems(): List<LockscreenModularItemEntity> =
        performSuspending(__db, true, false) { it.prepare("SELECT * from lockscreen_modular_items where isSeen = 1").use { readItems(it) } }

    /**
     * Updates nothing and raises no error when no row has this id.
     */
    override suspend fun markItemSeen(id: Int) {
        performSuspending(__db, false, true) { it.prepare("UPDATE lockscreen_modular_items SET isSeen = 1 WHERE id = ?").use { it.bindLong(1, id.toLong()); it.step() } }
    }

    /**
     * The Int batch is widened to Long to match batchTimestamp, so only batch values that fit in
     * an Int can be matched.
     */
    override fun observeItemsByBatch(batch: Int): Flow<List<LockscreenModularItemEntity>> =
        createFlow(__db, false, arrayOf("lockscreen_modular_items")) { it.prepare("SELECT * FROM lockscreen_modular_items WHERE batchTimestamp = ?").use { it.bindLong(1, batch.toLong()); readItems(it) } }

    /**
     * Uses 100 as the item cap and runs the interface's default logic in one transaction, so its
     * steps commit or roll back together.
     */
    override suspend fun saveModularItemsAndDiscardOld(items: List<LockscreenModularItemEntity>) {
        performInTransactionSuspending(__db) {
            super.saveModularItemsAndDiscardOld(items, 100)
        }
    }

    /**
     * Same as the overload above, but with a cap chosen by the caller.
     */
    override suspend fun saveModularItemsAndDiscardOld(items: List<LockscreenModularItemEntity>, maxItems: Int) {
        performInTransactionSuspending(__db) {
            super.saveModularItemsAndDiscardOld(items, maxItems)
        }
    }

    /**
     * Example: with count 3 the Flow emits the three rows with the largest createdAt, newest
     * first; SQLite treats a negative LIMIT as no limit.
     */
    override fun observeLatestItems(count: Int): Flow<List<LockscreenModularItemEntity>> =
        createFlow(__db, false, arrayOf("lockscreen_modular_items")) { it.prepare("SELECT * FROM lockscreen_modular_items ORDER BY createdAt DESC LIMIT ?").use { it.bindLong(1, count.toLong()); readItems(it) } }

    override suspend fun markImagePreloaded(id: Int) {
        performSuspending(__db, false, true) { it.prepare("UPDATE lockscreen_modular_items SET isImagePreloaded = 1 WHERE id = ?").use { it.bindLong(1, id.toLong()); it.step() } }
    }

    override suspend fun deleteItem(id: Int) {
        performSuspending(__db, false, true) { it.prepare("DELETE FROM lockscreen_modular_items WHERE id = ?").use { it.bindLong(1, id.toLong()); it.step() } }
    }

    override suspend fun insertModularItems(items: List<LockscreenModularItemEntity>) {
        // Inside the lambda, this is the DAO, so insertAllItems can reach its private insert
        // adapter.
        performSuspending(__db, false, true) { insertAllItems(this, items, it) }
    }

    /**
     * Counts rows whose isSeen is 0, with the same one-row fallback as countItems.
     */
    override suspend fun countUnseenItems(): Int =
        performSuspending(__db, true, false) { it.prepare("SELECT COUNT(*) from lockscreen_modular_items where isSeen = 0").use { if (it.step()) it.getLong(0).toInt() else 0 } }

    /**
     * The exhaustive when has no else branch, so adding a FeedItemType constant fails to compile
     * until it is mapped here and in toFeedItemType.
     */
    private fun enumToDatabase(value: FeedItemType): String = when (value) {
        // These strings must stay identical to the matching branches in toFeedItemType, or stored
        // rows stop reading back.
        FeedItemType.TaldeVanItem -> "TaldeVanItem"
        FeedItemType.TaldeVanGroup -> "TaldeVanGroup"
    }

    companion object {
        // Unseen rows come first, newest batch first and then by ascending id; seen rows follow in
        // random order.
        private const val OBSERVE_ALL_QUERY =
            "\n    SELECT * FROM lockscreen_modular_items \n    ORDER BY \n        -- 1. Put Unseen items (0) before Seen items (1)\n        isSeen ASC,\n        -- 2. FOR UNSEEN ONLY: Sort by Newest Batch first\n        CASE WHEN isSeen = 0 THEN batchTimestamp ELSE 0 END DESC,\n        -- 3. FOR UNSEEN ONLY: Read in correct sequence (1, 2, 3...)\n        CASE WHEN isSeen = 0 THEN id ELSE 0 END ASC,\n        -- 4. FOR SEEN ONLY: Shuffle them randomly\n        CASE WHEN isSeen = 1 THEN RANDOM() ELSE 0 END\n    "

        // Reads every row of a SELECT * on lockscreen_modular_items.
        private fun readItems(statement: SQLiteStatement): List<LockscreenModularItemEntity> {
            // Column indices are looked up once by name before the loop, so a missing column
            // throws before any row is read.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val itemIdIndex = getColumnIndexOrThrow(statement, "itemId")
            val itemTypeIndex = getColumnIndexOrThrow(statement, "itemType")
            val contentIndex = getColumnIndexOrThrow(statement, "serializedContentItem")
            val isSeenIndex = getColumnIndexOrThrow(statement, "isSeen")
            val isImagePreloadedIndex = getColumnIndexOrThrow(statement, "isImagePreloaded")
            val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
            val batchTimestampIndex = getColumnIndexOrThrow(statement, "batchTimestamp")
            return ArrayList<LockscreenModularItemEntity>().apply {
                // Each step advances to the next result row and returns false after the last, so
                // an empty result gives an empty list.
                while (statement.step()) {
                    // toFeedItemType throws on unknown itemType text, which aborts the whole read
                    // instead of skipping that row.
                    add(
                        LockscreenModularItemEntity(
                            id = statement.getLong(idIndex),
                            itemId = statement.getText(itemIdIndex),
                            itemType = toFeedItemType(statement.getText(itemTypeIndex)),
                            serializedContentItem = statement.getBlob(contentIndex),
                            isSeen = statement.getLong(isSeenIndex).toInt() != 0,
                            isImagePreloaded = statement.getLong(isImagePreloadedIndex).toInt() != 0,
                            createdAt = statement.getLong(createdAtIndex),
                            batchTimestamp = statement.getLong(batchTimestampIndex)
                        )
                    )
                }
            }
        }

        // Writes the given items through the insert adapter on an open connection.
        @JvmStatic
        fun insertAllItems(
            impl: LockscreenModularItemsDao_Impl,
            items: List<LockscreenModularItemEntity>,
            connection: SQLiteConnection,
        ) {
            // The adapter binds and runs its insert once per item, in list order; a conflicting id
            // replaces the existing row.
            impl.__insertAdapterOfLockscreenModularItemEntity.insert(connection, items)
        }

        // Converts a stored itemType column value back to its enum.
        @JvmStatic
        fun toFeedItemType(value: String): FeedItemType = when (value) {
            "TaldeVanItem" -> FeedItemType.TaldeVanItem
            "TaldeVanGroup" -> FeedItemType.TaldeVanGroup
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }
}
