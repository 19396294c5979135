/*
 * Maps UngroupedTopicsConfigurationEntity to its six table columns and back through Room's
 * suspending connection helpers. On save, the insert adapter flattens the embedded actionButton
 * into two columns. On read, the one query rebuilds an ActionButtonEntity from those two columns.
 * Int fields travel as SQLite integers: widened with toLong on the way in, narrowed with toInt on
 * the way out. Changing the entity's fields or their column names means changing both the insert
 * adapter and the read.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lanvora.headlines.v2.data.cache.room.entities.ActionButtonEntity
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.UngroupedTopicsConfigurationEntity

/**
 * Written by hand in the form of the committed Room 2.7 `_Impl`s (its generated copy is absent):
 * implements UngroupedTopicsConfigurationDao over ungrouped_topics_configuration, the action button
 * in its two `action_button_` columns.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class UngroupedTopicsConfigurationDao_Impl(
  __db: RoomDatabase,
) : UngroupedTopicsConfigurationDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfUngroupedTopicsConfigurationEntity: EntityInsertAdapter<UngroupedTopicsConfigurationEntity> =
      object : EntityInsertAdapter<UngroupedTopicsConfigurationEntity>() {
    // OR REPLACE swaps out any row with the same id; since id defaults to 1, repeated saves keep
    // one row.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ungrouped_topics_configuration` (`id`,`title`,`description`,`minimumTopicsSelected`,`action_button_label`,`action_button_url`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: UngroupedTopicsConfigurationEntity) {
      // Positions 1 to 6 must match the column list of the query above.
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.description)
      // Widening to Long is lossless. The read narrows back with toInt, which keeps only the low
      // 32 bits of a larger stored value.
      statement.bindLong(4, entity.minimumTopicsSelected.toLong())
      statement.bindText(5, entity.actionButton.label)
      statement.bindText(6, entity.actionButton.url)
    }
  }

  /**
   * isReadOnly = false, inTransaction = true: the insert is a write inside a transaction.
   */
  public override suspend fun saveUngroupedTopicsConfiguration(configuration: UngroupedTopicsConfigurationEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUngroupedTopicsConfigurationEntity.insert(_connection, configuration)
  }

  public override suspend fun getUngroupedTopicsConfiguration(): UngroupedTopicsConfigurationEntity? {
    // Only one row is read, because step() is called once below.
    val _sql: String = "SELECT * from ungrouped_topics_configuration"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfMinimumTopicsSelected: Int = getColumnIndexOrThrow(_stmt, "minimumTopicsSelected")
        // These column names are the @Embedded prefix plus each ActionButtonEntity field name, so
        // the lookups must change if the prefix does.
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "action_button_label")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "action_button_url")
        // step() is false on an empty table, which yields null.
        if (_stmt.step()) {
          UngroupedTopicsConfigurationEntity(
            id = _stmt.getLong(_columnIndexOfId).toInt(),
            title = _stmt.getText(_columnIndexOfTitle),
            description = _stmt.getText(_columnIndexOfDescription),
            actionButton = ActionButtonEntity(_stmt.getText(_columnIndexOfLabel), _stmt.getText(_columnIndexOfUrl)),
            minimumTopicsSelected = _stmt.getLong(_columnIndexOfMinimumTopicsSelected).toInt(),
          )
        } else {
          null
        }
      } finally {
        // Runs on success and on failure, so the prepared statement is always closed.
        _stmt.close()
      }
    }
  }

  public companion object
}
