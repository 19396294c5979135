package com.lanvora.headlines.v2.data.cache.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lanvora.headlines.v2.data.cache.room.dao.ConfigurationStateDao
import com.lanvora.headlines.v2.data.cache.room.entities.ConfigurationStateEntity

/**
 * The app's Room database; its DAOs are the committed `*Dao_Impl` classes.
 */
@Database(
    entities = [
        ConfigurationStateEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class HeadlinesDatabase : RoomDatabase() {
    abstract fun configurationStateDao(): ConfigurationStateDao

    companion object {
        const val DATABASE_NAME = "headlines_database"
    }
}
