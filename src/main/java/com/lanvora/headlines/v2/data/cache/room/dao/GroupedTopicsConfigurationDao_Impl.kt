/*
 * Persists one grouped-topics configuration in the `grouped_topics_configuration` table and reads
 * it back. When saving, the scalar fields bind directly, and the groups list is serialized to JSON
 * text with the Gson instance from DBTypeConverters. A null list or a null result falls back to a
 * logged default string. When reading, toGroups turns that text back into the list. The write runs
 * in a transaction, and the read takes only the first row that SQLite returns.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lanvora.headlines.v2.core.extensions.defaultString
import com.lanvora.headlines.v2.data.cache.room.DBTypeConverters
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.GroupedTopicsConfigurationEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class GroupedTopicsConfigurationDao_Impl(
  __db: RoomDatabase,
) : GroupedTopicsConfigurationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfGroupedTopicsConfigurationEntity: EntityInsertAdapter<GroupedTopicsConfigurationEntity>

  /**
   * Supplies gson() for the write path and toGroups for the read path. It is shared by the insert
   * adapter and the query.
   */
  private val __dBTypeConverters: DBTypeConverters = DBTypeConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfGroupedTopicsConfigurationEntity = object : EntityInsertAdapter<GroupedTopicsConfigurationEntity>() {
      // On a conflict, an existing row is replaced by the new one. The five placeholders follow
      // the column order that bind uses.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `grouped_topics_configuration` (`id`,`title`,`subtitle`,`actionButtonLabel`,`groups`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GroupedTopicsConfigurationEntity) {
        // The Int id is widened to Long for binding. The read path narrows it back with toInt.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.subtitle)
        statement.bindText(4, entity.actionButtonLabel)
        val _tmpJson_groups: String
        val groups = entity.groups
        // A missing list or a failed serialization both fall back to the default string
        val _tmpJson: String? = if (groups != null) __dBTypeConverters.gson().toJson(groups) else null
        if (_tmpJson != null) {
          _tmpJson_groups = _tmpJson
        } else {
          // The log records the element type as a List of the simple class name, plus the target
          // type String. Then the default string is used.
          DBTypeConverters.logConversionFallback("List<${GroupedTopicsConfigurationEntity.CategoryGroupEntity::class.java.simpleName}>", "String")
          _tmpJson_groups = String.Companion.defaultString
        }
        // This always binds non-null text, either the JSON or the fallback, so the groups column
        // is never NULL after a save.
        statement.bindText(5, _tmpJson_groups)
      }
    }
  }

  /**
   * Runs the insert as a single write transaction through performSuspending.
   */
  public override suspend fun saveGroupedTopicsConfiguration(configuration: GroupedTopicsConfigurationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGroupedTopicsConfigurationEntity.insert(_connection, configuration)
  }

  /**
   * Selects all rows but steps only once. If there are several rows, the first one SQLite returns
   * is used, in no fixed order. An empty table gives null.
   */
  public override suspend fun getGroupedTopicsConfiguration(): GroupedTopicsConfigurationEntity? {
    val _sql: String = "SELECT * from grouped_topics_configuration"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfActionButtonLabel: Int = getColumnIndexOrThrow(_stmt, "actionButtonLabel")
        val _columnIndexOfGroups: Int = getColumnIndexOrThrow(_stmt, "groups")
        val _result: GroupedTopicsConfigurationEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpActionButtonLabel: String
          _tmpActionButtonLabel = _stmt.getText(_columnIndexOfActionButtonLabel)
          val _tmpGroups: List<GroupedTopicsConfigurationEntity.CategoryGroupEntity>?
          val _tmp: String?
          _tmp = _stmt.getText(_columnIndexOfGroups)
          // toGroups can return null, and a null result is passed into the entity unchanged.
          _tmpGroups = __dBTypeConverters.toGroups(_tmp)
          _result = GroupedTopicsConfigurationEntity(_tmpId,_tmpTitle,_tmpSubtitle,_tmpActionButtonLabel,_tmpGroups)
        } else {
          _result = null
        }
        _result
      } finally {
        // Releases the statement even when a column lookup throws.
        _stmt.close()
      }
    }
  }

  public companion object
}
