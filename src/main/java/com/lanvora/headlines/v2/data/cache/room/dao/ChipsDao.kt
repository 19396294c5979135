/*
 * Inserts chips with REPLACE, so a chip with an existing id overwrites the stored one; reads every
 * stored chip in no set order; and deletes all chips at once.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvora.headlines.v2.data.cache.room.entities.chips.ChipEntity

/** Data Access Object (DAO) for the lock screen's chips. */
@Dao
interface ChipsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChips(chips: ArrayList<ChipEntity>)

    @Query("SELECT * from chips")
    suspend fun getChips(): List<ChipEntity>

    @Query("DELETE FROM chips")
    suspend fun deleteAllChips()
}
