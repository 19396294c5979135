/*
 * Provides the two statement adapters for configuration_state. One writes a row with INSERT OR
 * REPLACE; the other updates the row whose id matches. Both bind the id as an integer and the sync
 * flag as 1 or 0, following the column order of their SQL.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.lanvora.headlines.v2.data.cache.room.entities.ConfigurationStateEntity

/** The insert adapter ConfigurationStateDao_Impl builds (REPLACE, as the DAO declares). */
internal class ConfigurationStateInsertAdapter : EntityInsertAdapter<ConfigurationStateEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `configuration_state` (`id`,`essentialConfigSyncState`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ConfigurationStateEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, if (entity.essentialConfigSyncState) 1L else 0L)
  }
}

/** The update adapter ConfigurationStateDao_Impl builds. */
internal class ConfigurationStateUpdateAdapter : EntityDeleteOrUpdateAdapter<ConfigurationStateEntity>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `configuration_state` SET `id` = ?,`essentialConfigSyncState` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: ConfigurationStateEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, if (entity.essentialConfigSyncState) 1L else 0L)
    // The id is bound as both the new value and the WHERE key; for example, id 1 gives SET id = 1
    // … WHERE id = 1, so the row keeps its key.
    statement.bindLong(3, entity.id.toLong())
  }
}
