/*
 * Stores and reads the configuration-state row in the `configuration_state` table. Writes go
 * through an insert adapter in a write transaction. Reads come either as a one-time suspend query
 * or as a Flow that re-queries after the table changes. Both reads select only the row with id 1
 * and map it to ConfigurationStateEntity, or to null when that row is absent.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lanvora.headlines.v2.data.cache.room.entities.ConfigurationStateEntity
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class ConfigurationStateDao_Impl(
  __db: RoomDatabase,
) : ConfigurationStateDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfConfigurationStateEntity: EntityInsertAdapter<ConfigurationStateEntity>

  private val __updateAdapterOfConfigurationStateEntity: EntityDeleteOrUpdateAdapter<ConfigurationStateEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfConfigurationStateEntity = ConfigurationStateInsertAdapter()
    this.__updateAdapterOfConfigurationStateEntity = ConfigurationStateUpdateAdapter()
  }

  /**
   * Runs the insert adapter inside a write transaction. The reads below only see the row whose id
   * is 1, so an entity saved with any other id is never returned.
   */
  public override suspend fun saveConfigurationState(configuration: ConfigurationStateEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConfigurationStateEntity.insert(_connection, configuration)
  }

  /**
   * Runs read-only and outside a transaction, and steps once. It returns null when there is no row
   * with id 1.
   */
  public override suspend fun getConfigurationState(): ConfigurationStateEntity? {
    val _sql: String = "SELECT * FROM configuration_state WHERE id = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEssentialConfigSyncState: Int = getColumnIndexOrThrow(_stmt, "essentialConfigSyncState")
        val _result: ConfigurationStateEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEssentialConfigSyncState: Boolean
          // The flag is stored as an integer. 0 maps to false, and 1 or any other nonzero value
          // maps to true.
          _tmpEssentialConfigSyncState = _stmt.getLong(_columnIndexOfEssentialConfigSyncState).toInt() != 0
          _result = ConfigurationStateEntity(_tmpId,_tmpEssentialConfigSyncState)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Not suspend: the query runs when the Flow is collected. createFlow re-runs the block after
   * Room marks configuration_state as changed, emitting the current row or null.
   */
  public override fun observeConfigurationState(): Flow<ConfigurationStateEntity?> {
    val _sql: String = "SELECT * FROM configuration_state WHERE id = 1"
    return createFlow(__db, false, arrayOf("configuration_state")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEssentialConfigSyncState: Int = getColumnIndexOrThrow(_stmt, "essentialConfigSyncState")
        val _result: ConfigurationStateEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEssentialConfigSyncState: Boolean
          _tmpEssentialConfigSyncState = _stmt.getLong(_columnIndexOfEssentialConfigSyncState).toInt() != 0
          _result = ConfigurationStateEntity(_tmpId,_tmpEssentialConfigSyncState)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closes the statement on every run of the Flow query, including runs that throw.
        _stmt.close()
      }
    }
  }

  public companion object
}
