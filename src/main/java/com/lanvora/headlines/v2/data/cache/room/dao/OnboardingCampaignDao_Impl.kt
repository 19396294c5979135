/*
 * Stores, reads and clears the pending onboarding campaign in the onboarding_campaign table
 * through Room's suspending connection helpers. Writes go through an insert adapter that binds the
 * entity's four fields, turning campaignData into JSON with the gson() of a DBTypeConverters
 * instance. getCampaign turns that JSON back into a CampaignDataEntity with the same kind of
 * instance. getCampaign reads only the first row the query yields, or null on an empty table. The
 * insert replaces only on a matching campaign_id, so keeping just one row relies on deleteAll
 * being called before a campaign with a new id is inserted.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lanvora.headlines.v2.data.cache.room.DBTypeConverters
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.CampaignDataEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingCampaignEntity

/**
 * Implements OnboardingCampaignDao, in the form Room 2.7 generates; the campaign data is kept as one
 * JSON text column.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class OnboardingCampaignDao_Impl(
  __db: RoomDatabase,
) : OnboardingCampaignDao {
  private val __db: RoomDatabase = __db

  /**
   * Owned by this DAO and used only for its gson(), both when binding and when reading
   * campaign_data.
   */
  private val __dBTypeConverters: DBTypeConverters = DBTypeConverters()

  private val __insertAdapterOfOnboardingCampaignEntity: EntityInsertAdapter<OnboardingCampaignEntity> =
      object : EntityInsertAdapter<OnboardingCampaignEntity>() {
    // OR REPLACE removes any row with the same campaign_id and writes this one in its place; a
    // different campaign_id adds a second row.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `onboarding_campaign` (`campaign_id`,`run_id`,`analytics_metadata`,`campaign_data`) VALUES (?,?,?,?)"

    // Bind positions are 1-based and must follow the column order of the query above.
    protected override fun bind(statement: SQLiteStatement, entity: OnboardingCampaignEntity) {
      statement.bindText(1, entity.campaignId)
      statement.bindText(2, entity.runId)
      val _tmpAnalyticsMetadata: String? = entity.analyticsMetadata
      // analytics_metadata is the only nullable column here; binding SQL NULL lets getCampaign's
      // isNull check give null back.
      if (_tmpAnalyticsMetadata == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpAnalyticsMetadata)
      }
      // The whole CampaignDataEntity is stored as one JSON text value, so changing its field names
      // changes what older rows can be read into.
      statement.bindText(4, __dBTypeConverters.gson().toJson(entity.campaignData))
    }
  }

  /**
   * The arguments are isReadOnly = false and inTransaction = true, so the insert runs as a write
   * inside a transaction.
   */
  public override suspend fun insertCampaign(campaign: OnboardingCampaignEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOnboardingCampaignEntity.insert(_connection, campaign)
  }

  public override suspend fun getCampaign(): OnboardingCampaignEntity? {
    // With no ORDER BY, SQL does not fix which row LIMIT 1 returns when several rows exist.
    val _sql: String = "SELECT * FROM onboarding_campaign LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each lookup throws if the table lacks that column, before any row is read.
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaign_id")
        val _columnIndexOfRunId: Int = getColumnIndexOrThrow(_stmt, "run_id")
        val _columnIndexOfAnalyticsMetadata: Int = getColumnIndexOrThrow(_stmt, "analytics_metadata")
        val _columnIndexOfCampaignData: Int = getColumnIndexOrThrow(_stmt, "campaign_data")
        // step() is false on an empty table, which leads to the null result.
        if (_stmt.step()) {
          OnboardingCampaignEntity(
            _stmt.getText(_columnIndexOfCampaignId),
            _stmt.getText(_columnIndexOfRunId),
            if (_stmt.isNull(_columnIndexOfAnalyticsMetadata)) null else _stmt.getText(_columnIndexOfAnalyticsMetadata),
            __dBTypeConverters.gson().fromJson(_stmt.getText(_columnIndexOfCampaignData), CampaignDataEntity::class.java),
          )
        } else {
          null
        }
      } finally {
        // Runs even if Gson fails to parse campaign_data, so the statement is released on that
        // path too.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM onboarding_campaign"
    // A write inside a transaction; one step() runs the DELETE.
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
