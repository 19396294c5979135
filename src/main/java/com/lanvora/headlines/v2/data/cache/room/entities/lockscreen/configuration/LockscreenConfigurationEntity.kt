package com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Room entity for the lock screen configuration; the layout variant by its name, the carrier part as JSON text. */
@Entity(tableName = "lockscreen_configuration")
data class LockscreenConfigurationEntity(
    @PrimaryKey
    val id: Int = 1,
    @ColumnInfo(name = "layout_variant")
    val layoutVariant: String?,
    @ColumnInfo(name = "carrier_config")
    val carrierConfig: CarrierConfigEntity?,
)

/** The carrier's part of the lock screen configuration. */
data class CarrierConfigEntity(
    val tMobileEventsConfig: TMobileEventsConfigEntity?,
)

/** Whether and where the T-Mobile events are sent. */
data class TMobileEventsConfigEntity(
    val isEnabled: Boolean,
    val endpointUrl: String,
    val successfulRequestsBackoff: Long,
    val failedRequestsBackoff: Long,
    val requestMaxRetries: Int,
    val spid: String,
    val lanvoraId: String,
)
