/*
 * Declares the Room database: nine entity tables at schema version 1, one abstract DAO accessor
 * per data area, and the JSON converters Room applies to non-primitive columns. With exportSchema
 * false, no schema file is written. HeadlinesDatabase_Impl supplies the table creation, the
 * invalidation tracking and the DAO instances behind each accessor, so a new entity here also
 * needs its CREATE statement there.
 */
package com.lanvora.headlines.v2.data.cache.room

import com.lanvora.headlines.v2.data.cache.room.dao.OnboardingCampaignDao
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingCampaignEntity
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanvora.headlines.v2.data.cache.room.dao.ChipsDao
import com.lanvora.headlines.v2.data.cache.room.dao.ConfigurationStateDao
import com.lanvora.headlines.v2.data.cache.room.dao.GroupedTopicsConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.LandingPageConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.LockscreenConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.OnboardingConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.modular.LockscreenModularItemsDao
import com.lanvora.headlines.v2.data.cache.room.entities.ConfigurationStateEntity
import com.lanvora.headlines.v2.data.cache.room.entities.chips.ChipEntity
import com.lanvora.headlines.v2.data.cache.room.entities.landing.LandingPageEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.LockscreenConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.modular.lockscreen.LockscreenModularItemEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.GroupedTopicsConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.UngroupedTopicsConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.dao.UngroupedTopicsConfigurationDao

/**
 * The app's Room database; its DAOs are the committed `*Dao_Impl` classes.
 */
@Database(
    entities = [
        ConfigurationStateEntity::class,
        ChipEntity::class,
        LandingPageEntity::class,
        LockscreenConfigurationEntity::class,
        OnboardingConfigurationEntity::class,
        GroupedTopicsConfigurationEntity::class,
        LockscreenModularItemEntity::class,
        OnboardingCampaignEntity::class,
        UngroupedTopicsConfigurationEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * Makes the DBTypeConverters conversions available to the entities and DAOs of this database.
 */
@TypeConverters(DBTypeConverters::class)
abstract class HeadlinesDatabase : RoomDatabase() {
    /**
     * In HeadlinesDatabase_Impl, each accessor returns one lazily created DAO that is reused for
     * the life of the database object.
     */
    abstract fun configurationStateDao(): ConfigurationStateDao

    abstract fun chipsDao(): ChipsDao

    abstract fun landingPageConfigurationDao(): LandingPageConfigurationDao

    abstract fun lockscreenConfigurationDao(): LockscreenConfigurationDao

    abstract fun onboardingConfigurationDao(): OnboardingConfigurationDao

    abstract fun groupedTopicsConfigurationDao(): GroupedTopicsConfigurationDao

    abstract fun lockscreenModularItemsDao(): LockscreenModularItemsDao

    abstract fun onboardingCampaignDao(): OnboardingCampaignDao

    abstract fun ungroupedTopicsConfigurationDao(): UngroupedTopicsConfigurationDao

    companion object {
        /**
         * A database built under a different name opens a different file, so rows cached under the
         * old name would no longer be read.
         */
        const val DATABASE_NAME = "headlines_database"
    }
}
