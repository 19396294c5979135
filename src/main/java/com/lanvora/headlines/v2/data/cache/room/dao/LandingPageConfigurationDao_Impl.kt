/*
 * Saves and loads the landing-page configuration in `landing_configuration`, mapping
 * LandingPageEntity to ten columns. The list of items becomes one JSON text column through
 * DBTypeConverters' Gson, and fromListItemItemStringToList reads it back. The nested
 * TextAnimationEntity is flattened into the two text_animation_ columns. A null animation writes
 * NULL to both columns, and the reader rebuilds null only when both are NULL. Saving runs in a
 * write transaction, and loading runs read-only and returns the first row or null.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lanvora.headlines.v2.core.extensions.defaultString
import com.lanvora.headlines.v2.data.cache.room.DBTypeConverters
import com.lanvora.headlines.v2.data.cache.room.entities.landing.LandingPageEntity
import com.lanvora.headlines.v2.data.cache.room.entities.landing.TextAnimationEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class LandingPageConfigurationDao_Impl(
  __db: RoomDatabase,
) : LandingPageConfigurationDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and reused on each save. It uses the converter field below for its Gson
   * instance.
   */
  private val __insertAdapterOfLandingPageEntity: EntityInsertAdapter<LandingPageEntity>

  private val __dBTypeConverters: DBTypeConverters = DBTypeConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfLandingPageEntity = object : EntityInsertAdapter<LandingPageEntity>() {
      // There are ten placeholders in column order. Columns 9 and 10 hold the embedded text
      // animation's url and text.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `landing_configuration` (`id`,`header_description`,`welcome_image_url`,`list_item`,`video_url`,`background_animation_url`,`foreground_animation_url`,`footer_description`,`text_animation_url`,`text_animation_text`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LandingPageEntity) {
        // The Int id is bound as Long and narrowed back with toInt when read.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.headerDescription)
        statement.bindText(3, entity.welcomeImageUrl)
        val _tmpJson_listItem: String
        val listItem = entity.listItems
        // A missing list or a failed serialization both fall back to the default string
        val _tmpJson: String? = if (listItem != null) __dBTypeConverters.gson().toJson(listItem) else null
        if (_tmpJson != null) {
          _tmpJson_listItem = _tmpJson
        } else {
          // Logs the fallback with the literal type name List<ListItemEntity> before binding the
          // default string.
          DBTypeConverters.logConversionFallback("List<ListItemEntity>", "String")
          _tmpJson_listItem = String.Companion.defaultString
        }
        statement.bindText(4, _tmpJson_listItem)
        statement.bindText(5, entity.videoUrl)
        statement.bindText(6, entity.backgroundAnimationUrl)
        statement.bindText(7, entity.foregroundAnimationUrl)
        statement.bindText(8, entity.footerDescription)
        val _tmpTextAnimation: TextAnimationEntity? = entity.textAnimation
        // A present animation fills both columns. A null animation binds NULL to both, and that
        // pair is exactly what the reader treats as no animation.
        if (_tmpTextAnimation != null) {
          statement.bindText(9, _tmpTextAnimation.url)
          statement.bindText(10, _tmpTextAnimation.text)
        } else {
          statement.bindNull(9)
          statement.bindNull(10)
        }
      }
    }
  }

  /**
   * Writes the entity through the insert adapter as one write transaction.
   */
  public override suspend fun saveLandingPageConfiguration(config: LandingPageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLandingPageEntity.insert(_connection, config)
  }

  /**
   * Steps only once, so only the first row counts, in no fixed order when there are several. It
   * returns null when the table is empty.
   */
  public override suspend fun getLandingPageConfiguration(): LandingPageEntity? {
    val _sql: String = "SELECT * from landing_configuration"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHeaderDescription: Int = getColumnIndexOrThrow(_stmt, "header_description")
        val _columnIndexOfWelcomeImageUrl: Int = getColumnIndexOrThrow(_stmt, "welcome_image_url")
        // The list_item column holds the JSON text that was written at placeholder 4.
        val _columnIndexOfListItem: Int = getColumnIndexOrThrow(_stmt, "list_item")
        val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "video_url")
        val _columnIndexOfBackgroundAnimationUrl: Int = getColumnIndexOrThrow(_stmt, "background_animation_url")
        val _columnIndexOfForegroundAnimationUrl: Int = getColumnIndexOrThrow(_stmt, "foreground_animation_url")
        val _columnIndexOfFooterDescription: Int = getColumnIndexOrThrow(_stmt, "footer_description")
        // Despite the short names, these two indexes point at the text_animation_url and
        // text_animation_text columns.
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "text_animation_url")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text_animation_text")
        val _result: LandingPageEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpHeaderDescription: String
          _tmpHeaderDescription = _stmt.getText(_columnIndexOfHeaderDescription)
          val _tmpWelcomeImageUrl: String
          _tmpWelcomeImageUrl = _stmt.getText(_columnIndexOfWelcomeImageUrl)
          val _tmp: String?
          _tmp = _stmt.getText(_columnIndexOfListItem)
          // Falls back to an empty list when the JSON cannot be converted
          val _tmpListItem = __dBTypeConverters.fromListItemItemStringToList(_tmp)
          val _tmpVideoUrl: String
          _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          val _tmpBackgroundAnimationUrl: String
          _tmpBackgroundAnimationUrl = _stmt.getText(_columnIndexOfBackgroundAnimationUrl)
          val _tmpForegroundAnimationUrl: String
          _tmpForegroundAnimationUrl = _stmt.getText(_columnIndexOfForegroundAnimationUrl)
          val _tmpFooterDescription: String
          _tmpFooterDescription = _stmt.getText(_columnIndexOfFooterDescription)
          val _tmpTextAnimation: TextAnimationEntity?
          if (_stmt.isNull(_columnIndexOfUrl) && _stmt.isNull(_columnIndexOfText)) {
            _tmpTextAnimation = null
          } else {
            val _tmpUrl: String
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            val _tmpText: String
            _tmpText = _stmt.getText(_columnIndexOfText)
            _tmpTextAnimation = TextAnimationEntity(_tmpUrl,_tmpText)
          }
          // The arguments are positional. textAnimation is passed before footerDescription, which
          // is the opposite of their column order. Any change must keep the constructor's
          // parameter order.
          _result = LandingPageEntity(_tmpId,_tmpHeaderDescription,_tmpWelcomeImageUrl,_tmpListItem,_tmpVideoUrl,_tmpBackgroundAnimationUrl,_tmpForegroundAnimationUrl,_tmpTextAnimation,_tmpFooterDescription)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closes the statement even if a lookup or a conversion throws partway through.
        _stmt.close()
      }
    }
  }

  public companion object
}
