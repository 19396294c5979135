/*
 * Implements HeadlinesDatabase for Room's runtime, with CREATE_TABLES as the single table list
 * that every part reads. The open delegate creates those tables and records IDENTITY_HASH in
 * room_master_table. The invalidation tracker watches the same names, so DAO Flows re-run after
 * writes. Each DAO accessor returns a lazily built *Dao_Impl bound to this database. The _Impl
 * classes bind and read columns by name, so their SQL must match these CREATE statements column
 * for column.
 */
package com.lanvora.headlines.v2.data.cache.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.lanvora.headlines.v2.data.cache.room.dao.ChipsDao
import com.lanvora.headlines.v2.data.cache.room.dao.UngroupedTopicsConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.UngroupedTopicsConfigurationDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.ChipsDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.ConfigurationStateDao
import com.lanvora.headlines.v2.data.cache.room.dao.ConfigurationStateDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.GroupedTopicsConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.GroupedTopicsConfigurationDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.LandingPageConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.LandingPageConfigurationDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.LockscreenConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.LockscreenConfigurationDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.OnboardingConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.OnboardingConfigurationDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.OnboardingCampaignDao
import com.lanvora.headlines.v2.data.cache.room.dao.OnboardingCampaignDao_Impl
import com.lanvora.headlines.v2.data.cache.room.dao.modular.LockscreenModularItemsDao
import com.lanvora.headlines.v2.data.cache.room.dao.modular.LockscreenModularItemsDao_Impl
import kotlin.Lazy
import kotlin.reflect.KClass

/**
 * Written by hand in the form Room 2.7's KSP processor generates (no KSP under Maven here): it
 * creates the tables the committed `*Dao_Impl` classes read and write, and hands out those DAOs.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class HeadlinesDatabase_Impl : HeadlinesDatabase() {
  /**
   * Each DAO is built on first access and then reused; lazy's default synchronized mode means
   * concurrent first calls still create only one instance.
   */
  private val _configurationStateDao: Lazy<ConfigurationStateDao> = lazy {
    ConfigurationStateDao_Impl(this)
  }

  private val _chipsDao: Lazy<ChipsDao> = lazy {
    ChipsDao_Impl(this)
  }

  private val _landingPageConfigurationDao: Lazy<LandingPageConfigurationDao> = lazy {
    LandingPageConfigurationDao_Impl(this)
  }

  private val _lockscreenConfigurationDao: Lazy<LockscreenConfigurationDao> = lazy {
    LockscreenConfigurationDao_Impl(this)
  }

  private val _onboardingConfigurationDao: Lazy<OnboardingConfigurationDao> = lazy {
    OnboardingConfigurationDao_Impl(this)
  }

  private val _groupedTopicsConfigurationDao: Lazy<GroupedTopicsConfigurationDao> = lazy {
    GroupedTopicsConfigurationDao_Impl(this)
  }

  private val _lockscreenModularItemsDao: Lazy<LockscreenModularItemsDao> = lazy {
    LockscreenModularItemsDao_Impl(this)
  }

  private val _onboardingCampaignDao: Lazy<OnboardingCampaignDao> = lazy {
    OnboardingCampaignDao_Impl(this)
  }

  private val _ungroupedTopicsConfigurationDao: Lazy<UngroupedTopicsConfigurationDao> = lazy {
    UngroupedTopicsConfigurationDao_Impl(this)
  }

  /**
   * The delegate carries schema version 1 and IDENTITY_HASH as both the current and the legacy
   * hash; Room compares them with the values stored in an existing file when it opens it.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Runs the statements in the insertion order of the linkedMapOf; IF NOT EXISTS lets the
        // loop skip tables that are already present.
        for (_sql in CREATE_TABLES.values) {
          connection.execSQL(_sql)
        }
        // INSERT OR REPLACE keeps a single identity row, which Room reads back on later opens to
        // check that the file matches this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')")
      }

      // Drops only the tables named in CREATE_TABLES; room_master_table stays, and createAllTables
      // rewrites its row afterwards.
      public override fun dropAllTables(connection: SQLiteConnection) {
        for (_table in CREATE_TABLES.keys) {
          connection.execSQL("DROP TABLE IF EXISTS `" + _table + "`")
        }
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts invalidation tracking on the opened connection; the createFlow queries in the DAOs
      // depend on it to emit again after writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes any FTS sync triggers before a migration, as Room requires; none of the tables in
      // CREATE_TABLES is an FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Passes when every listed table exists, which read() reports as a non-empty column list.
      // The first table without columns fails validation by name, for example "chips is missing";
      // column names and types are not compared.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        for (_table in CREATE_TABLES.keys) {
          val _existing: TableInfo = read(connection, _table)
          if (_existing.columns.isEmpty()) {
            return RoomOpenDelegate.ValidationResult(false, _table + " is missing")
          }
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Tracks every table in CREATE_TABLES, with no shadow tables and no views; a table left out of
   * this list would never notify the queries that read it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, *CREATE_TABLES.keys.toTypedArray())
  }

  /**
   * Empties every listed table; false tells performClear that there are no foreign keys to handle.
   */
  public override fun clearAllTables() {
    super.performClear(false, *CREATE_TABLES.keys.toTypedArray())
  }

  /**
   * The app supplies no converter instance to the builder, so the map is empty.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf()

  /**
   * No auto-migrations exist at version 1, so both this and createAutoMigrations return empty
   * collections.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Each accessor returns the lazy instance above, so repeated calls share one DAO.
   */
  public override fun configurationStateDao(): ConfigurationStateDao = _configurationStateDao.value

  public override fun chipsDao(): ChipsDao = _chipsDao.value

  public override fun landingPageConfigurationDao(): LandingPageConfigurationDao = _landingPageConfigurationDao.value

  public override fun lockscreenConfigurationDao(): LockscreenConfigurationDao = _lockscreenConfigurationDao.value

  public override fun onboardingConfigurationDao(): OnboardingConfigurationDao = _onboardingConfigurationDao.value

  public override fun groupedTopicsConfigurationDao(): GroupedTopicsConfigurationDao = _groupedTopicsConfigurationDao.value

  public override fun lockscreenModularItemsDao(): LockscreenModularItemsDao = _lockscreenModularItemsDao.value

  public override fun onboardingCampaignDao(): OnboardingCampaignDao = _onboardingCampaignDao.value

  public override fun ungroupedTopicsConfigurationDao(): UngroupedTopicsConfigurationDao = _ungroupedTopicsConfigurationDao.value

  private companion object {
    /**
     * This value is written on creation and checked on every later open; changing it while keeping
     * version 1 makes Room reject an existing database file.
     */
    const val IDENTITY_HASH: String = "headlines-1"

    /** Each table with the statement that creates it, in the columns its DAO binds and reads. */
    val CREATE_TABLES: Map<String, String> = linkedMapOf(
      "configuration_state" to "CREATE TABLE IF NOT EXISTS `configuration_state` (`id` INTEGER NOT NULL, `essentialConfigSyncState` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "chips" to "CREATE TABLE IF NOT EXISTS `chips` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `showOnLockscreen` INTEGER NOT NULL, `gradientColorList` TEXT NOT NULL, PRIMARY KEY(`id`))",
      "landing_configuration" to "CREATE TABLE IF NOT EXISTS `landing_configuration` (`id` INTEGER NOT NULL, `header_description` TEXT NOT NULL, `welcome_image_url` TEXT NOT NULL, `list_item` TEXT NOT NULL, `video_url` TEXT NOT NULL, `background_animation_url` TEXT NOT NULL, `foreground_animation_url` TEXT NOT NULL, `footer_description` TEXT NOT NULL, `text_animation_url` TEXT, `text_animation_text` TEXT, PRIMARY KEY(`id`))",
      "lockscreen_configuration" to "CREATE TABLE IF NOT EXISTS `lockscreen_configuration` (`id` INTEGER NOT NULL, `layout_variant` TEXT, `carrier_config` TEXT, `unlock_type` TEXT, `should_show_pop` INTEGER NOT NULL, `device_health_notification_enabled` INTEGER NOT NULL, `schedulable_notification_enabled` INTEGER NOT NULL, `is_plus_one_enabled` INTEGER NOT NULL, `is_swipe_to_plus_one_enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "onboarding_configuration" to "CREATE TABLE IF NOT EXISTS `onboarding_configuration` (`id` INTEGER NOT NULL, `is_california_user` INTEGER NOT NULL, `is_onboarding_disabled` INTEGER NOT NULL, `show_on_lockscreen` INTEGER NOT NULL, `welcome_dialog_variant` TEXT NOT NULL, `dismiss_as_opt_in` INTEGER NOT NULL, `prominent_disclosure_info_id` TEXT, `prominent_disclosure_info_icon_url` TEXT, `prominent_disclosure_info_title` TEXT, `prominent_disclosure_info_descriptions` TEXT, `prominent_disclosure_info_terms_text` TEXT, `prominent_disclosure_info_right_button_label` TEXT, `prominent_disclosure_info_left_button_label` TEXT, `prominent_disclosure_info_checkbox_display_label` TEXT, `prominent_disclosure_info_text_link` TEXT, `prominent_disclosure_info_feature_icon_urls` TEXT, `ccpa_info_id` TEXT, `ccpa_info_icon_url` TEXT, `ccpa_info_title` TEXT, `ccpa_info_descriptions` TEXT, `ccpa_info_terms_text` TEXT, `ccpa_info_right_button_label` TEXT, `ccpa_info_left_button_label` TEXT, `ccpa_info_checkbox_display_label` TEXT, `ccpa_info_text_link` TEXT, `ccpa_info_feature_icon_urls` TEXT, `welcome_info_id` TEXT, `welcome_info_icon_url` TEXT, `welcome_info_logo_url` TEXT, `welcome_info_title` TEXT, `welcome_info_descriptions` TEXT, `welcome_info_terms_text` TEXT, `welcome_info_button_label` TEXT, `welcome_info_text_link` TEXT, `welcome_info_close_button_icon_url` TEXT, `welcome_info_close_button_delay_load_in_seconds` INTEGER, `welcome_info_check_box_label` TEXT, `welcome_info_check_box_is_checked` INTEGER, `welcome_info_remind_me_later_button_label` TEXT, `upgrade_info_id` TEXT, `upgrade_info_icon_url` TEXT, `upgrade_info_title` TEXT, `upgrade_info_descriptions` TEXT, `upgrade_info_terms_text` TEXT, `upgrade_info_right_button_label` TEXT, `upgrade_info_left_button_label` TEXT, `upgrade_info_checkbox_display_label` TEXT, `upgrade_info_text_link` TEXT, `upgrade_info_feature_icon_urls` TEXT, `display_frequency_threshold_in_minutes` INTEGER, `display_frequency_interval_in_minutes` INTEGER, `trigger_config_enable_user_setup_complete` INTEGER, `trigger_configdelay` INTEGER, PRIMARY KEY(`id`))",
      "grouped_topics_configuration" to "CREATE TABLE IF NOT EXISTS `grouped_topics_configuration` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `actionButtonLabel` TEXT NOT NULL, `groups` TEXT, PRIMARY KEY(`id`))",
      "lockscreen_modular_items" to "CREATE TABLE IF NOT EXISTS `lockscreen_modular_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT NOT NULL, `itemType` TEXT NOT NULL, `serializedContentItem` BLOB NOT NULL, `isSeen` INTEGER NOT NULL, `isImagePreloaded` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `batchTimestamp` INTEGER NOT NULL)",
      "onboarding_campaign" to "CREATE TABLE IF NOT EXISTS `onboarding_campaign` (`campaign_id` TEXT NOT NULL, `run_id` TEXT NOT NULL, `analytics_metadata` TEXT, `campaign_data` TEXT NOT NULL, PRIMARY KEY(`campaign_id`))",
      "ungrouped_topics_configuration" to "CREATE TABLE IF NOT EXISTS `ungrouped_topics_configuration` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `minimumTopicsSelected` INTEGER NOT NULL, `action_button_label` TEXT NOT NULL, `action_button_url` TEXT NOT NULL, PRIMARY KEY(`id`))",
    )
  }
}
