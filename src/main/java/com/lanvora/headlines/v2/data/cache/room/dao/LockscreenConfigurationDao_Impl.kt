/*
 * Implements LockscreenConfigurationDao over the lockscreen_configuration table. Saving uses one
 * insert adapter built in init, which binds the entity's nine fields in column order and encodes
 * carrierConfig to JSON through this object's own DBTypeConverters. Observing builds a Room Flow
 * that re-runs the SELECT whenever the table is invalidated and decodes the first row back into an
 * entity. The adapter's column list, this SELECT and the CREATE statement in
 * HeadlinesDatabase_Impl must name the same columns.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.lanvora.headlines.v2.data.cache.room.DBTypeConverters
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.LockscreenConfigurationEntity
import kotlinx.coroutines.flow.Flow

/**
 * Written by hand in the form of the committed Room 2.7 `_Impl`s (its generated copy is absent):
 * implements LockscreenConfigurationDao over lockscreen_configuration.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class LockscreenConfigurationDao_Impl(
  __db: RoomDatabase,
) : LockscreenConfigurationDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every save.
   */
  private val __insertAdapterOfLockscreenConfigurationEntity: EntityInsertAdapter<LockscreenConfigurationEntity>

  /**
   * A private converter instance used both to bind carrier_config and to read it back, so both
   * directions use the same Gson.
   */
  private val __dBTypeConverters: DBTypeConverters = DBTypeConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfLockscreenConfigurationEntity = object : EntityInsertAdapter<LockscreenConfigurationEntity>() {
      // INSERT OR REPLACE keeps the REPLACE strategy of the interface: a row with the same id is
      // replaced.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `lockscreen_configuration` (`id`,`layout_variant`,`carrier_config`,`unlock_type`,`should_show_pop`,`device_health_notification_enabled`,`schedulable_notification_enabled`,`is_plus_one_enabled`,`is_swipe_to_plus_one_enabled`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LockscreenConfigurationEntity) {
        statement.bindLong(1, entity.id.toLong())
        // Nullable text is bound explicitly as NULL, because bindText takes only a non-null
        // string.
        val _tmpLayoutVariant: String? = entity.layoutVariant
        if (_tmpLayoutVariant == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLayoutVariant)
        }
        // fromCarrierConfig returns null for a null config, so the column gets SQL NULL, which the
        // reader decodes back to null.
        val _tmpCarrierConfig = __dBTypeConverters.fromCarrierConfig(entity.carrierConfig)
        if (_tmpCarrierConfig == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCarrierConfig)
        }
        val _tmpUnlockType: String? = entity.unlockType
        if (_tmpUnlockType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUnlockType)
        }
        // Booleans are stored as 1 or 0 in INTEGER columns; the reader treats any non-zero value
        // as true.
        statement.bindLong(5, if (entity.shouldShowPop) 1L else 0L)
        statement.bindLong(6, if (entity.deviceHealthNotificationEnabled) 1L else 0L)
        statement.bindLong(7, if (entity.schedulableNotificationEnabled) 1L else 0L)
        statement.bindLong(8, if (entity.isPlusOneEnabled) 1L else 0L)
        statement.bindLong(9, if (entity.isSwipeToPlusOneEnabled) 1L else 0L)
      }
    }
  }

  /**
   * performSuspending with isReadOnly false and inTransaction true runs the insert on a writable
   * connection inside a transaction; the committed write invalidates lockscreen_configuration for
   * the observing Flow.
   */
  public override suspend fun saveLockscreenConfiguration(configuration: LockscreenConfigurationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    insertLockscreenConfigurationInternal(this, configuration, _connection)
  }

  public override fun observeLockscreenConfiguration(): Flow<LockscreenConfigurationEntity?> {
    val _sql: String = "SELECT * from lockscreen_configuration"
    // The Flow is registered on lockscreen_configuration only and runs outside a transaction
    // (false); any write to that table re-runs this block and emits the new result.
    return createFlow(__db, false, arrayOf("lockscreen_configuration")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name rather than by position; getColumnIndexOrThrow fails the
        // query if any column is absent.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLayoutVariant: Int = getColumnIndexOrThrow(_stmt, "layout_variant")
        val _columnIndexOfCarrierConfig: Int = getColumnIndexOrThrow(_stmt, "carrier_config")
        val _columnIndexOfUnlockType: Int = getColumnIndexOrThrow(_stmt, "unlock_type")
        val _columnIndexOfShouldShowPop: Int = getColumnIndexOrThrow(_stmt, "should_show_pop")
        val _columnIndexOfDeviceHealthNotificationEnabled: Int = getColumnIndexOrThrow(_stmt, "device_health_notification_enabled")
        val _columnIndexOfSchedulableNotificationEnabled: Int = getColumnIndexOrThrow(_stmt, "schedulable_notification_enabled")
        val _columnIndexOfIsPlusOneEnabled: Int = getColumnIndexOrThrow(_stmt, "is_plus_one_enabled")
        val _columnIndexOfIsSwipeToPlusOneEnabled: Int = getColumnIndexOrThrow(_stmt, "is_swipe_to_plus_one_enabled")
        val _result: LockscreenConfigurationEntity?
        if (_stmt.step()) {
          // The id is read as a long and narrowed to Int to match the entity field.
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLayoutVariant: String? = if (_stmt.isNull(_columnIndexOfLayoutVariant)) null else _stmt.getText(_columnIndexOfLayoutVariant)
          // The raw JSON is decoded in the constructor call by toCarrierConfig, which gives null
          // for NULL, empty or unparsable text instead of throwing.
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfCarrierConfig)) null else _stmt.getText(_columnIndexOfCarrierConfig)
          val _tmpUnlockType: String? = if (_stmt.isNull(_columnIndexOfUnlockType)) null else _stmt.getText(_columnIndexOfUnlockType)
          _result = LockscreenConfigurationEntity(
            _tmpId, _tmpLayoutVariant, __dBTypeConverters.toCarrierConfig(_tmp), _tmpUnlockType,
            _stmt.getLong(_columnIndexOfShouldShowPop) != 0L,
            _stmt.getLong(_columnIndexOfDeviceHealthNotificationEnabled) != 0L,
            _stmt.getLong(_columnIndexOfSchedulableNotificationEnabled) != 0L,
            _stmt.getLong(_columnIndexOfIsPlusOneEnabled) != 0L,
            _stmt.getLong(_columnIndexOfIsSwipeToPlusOneEnabled) != 0L,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a lookup or a decode throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * A static helper that reaches the given instance's private adapter;
     * saveLockscreenConfiguration calls it with the connection of its open transaction.
     */
    @JvmStatic
    public fun insertLockscreenConfigurationInternal(
      impl: LockscreenConfigurationDao_Impl,
      configuration: LockscreenConfigurationEntity,
      connection: SQLiteConnection,
    ) {
      impl.__insertAdapterOfLockscreenConfigurationEntity.insert(connection, configuration)
    }
  }
}
