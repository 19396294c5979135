/*
 * Caches chip rows in the `chips` table of a Room database and reads them back as ChipEntity
 * objects. insertChips sends the whole list through one insert adapter that is built once in init.
 * getChips maps each result row back by column name. Both directions share one DBTypeConverters
 * instance, which turns gradientColorList into a single text column and back. Writes run in a
 * write transaction and reads run read-only, through Room's performSuspending.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lanvora.headlines.v2.data.cache.room.DBTypeConverters
import com.lanvora.headlines.v2.data.cache.room.entities.chips.ChipEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class ChipsDao_Impl(
  __db: RoomDatabase,
) : ChipsDao {
  private val __db: RoomDatabase

  /**
   * This adapter is created once and reused on every insertChips call. Its bind fills one
   * statement per entity, with one row per chip.
   */
  private val __insertAdapterOfChipEntity: EntityInsertAdapter<ChipEntity>

  /**
   * This one converter instance is used in both directions: fromGradientColors when binding and
   * toGradientColors when reading.
   */
  private val __dBTypeConverters: DBTypeConverters = DBTypeConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfChipEntity = object : EntityInsertAdapter<ChipEntity>() {
      // On a conflict, INSERT OR REPLACE removes the existing row and writes the new one. The
      // placeholders 1 to 6 follow the column list, so bind must use the same order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `chips` (`id`,`imageUrl`,`title`,`url`,`showOnLockscreen`,`gradientColorList`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChipEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.imageUrl)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.url)
        // SQLite has no boolean type, so the flag is stored as 1 or 0. getChips reads any nonzero
        // value back as true.
        val _tmp: Int = if (entity.showOnLockscreen) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindText(6, __dBTypeConverters.fromGradientColors(entity.gradientColorList))
      }
    }
  }

  /**
   * The flags mean not read-only and inside a transaction. The whole list is therefore written as
   * one unit, one row per entity.
   */
  public override suspend fun insertChips(chips: ArrayList<ChipEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChipEntity.insert(_connection, chips)
  }

  /**
   * Reads every row into a list. With no ORDER BY, the order is whatever SQLite returns, and an
   * empty table gives an empty list.
   */
  public override suspend fun getChips(): List<ChipEntity> {
    val _sql: String = "SELECT * from chips"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws when the named column is missing from the result set, so a schema that lacks a
        // column fails here and not during mapping.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfShowOnLockscreen: Int = getColumnIndexOrThrow(_stmt, "showOnLockscreen")
        val _columnIndexOfGradientColorList: Int = getColumnIndexOrThrow(_stmt, "gradientColorList")
        val _result: MutableList<ChipEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChipEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpShowOnLockscreen: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowOnLockscreen).toInt()
          _tmpShowOnLockscreen = _tmp != 0
          val _tmpGradientColorList = __dBTypeConverters.toGradientColors(_stmt.getText(_columnIndexOfGradientColorList))
          _item = ChipEntity(_tmpId,_tmpImageUrl,_tmpTitle,_tmpUrl,_tmpShowOnLockscreen,_tmpGradientColorList)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs even when a column lookup or a conversion throws, so the prepared statement is
        // always released.
        _stmt.close()
      }
    }
  }

  /**
   * insertChips only replaces rows that conflict, so old chips whose keys are absent from a new
   * list stay. To swap in a full new set, call this first. One step runs the statement, inside a
   * write transaction.
   */
  public override suspend fun deleteAllChips() {
    val _sql: String = "DELETE FROM chips"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
