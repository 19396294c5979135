package com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for the lock screen configuration, as the backend sends it: the layout variant and
 * the unlock type by their names, the lock screens' switches, the carrier part as JSON text.
 */
@Entity(tableName = "lockscreen_configuration")
data class LockscreenConfigurationEntity(
    @PrimaryKey
    val id: Int = 1,
    @ColumnInfo(name = "layout_variant")
    val layoutVariant: String?,
    @ColumnInfo(name = "carrier_config")
    val carrierConfig: CarrierConfigEntity?,
    @ColumnInfo(name = "unlock_type")
    val unlockType: String? = null,
    @ColumnInfo(name = "should_show_pop")
    val shouldShowPop: Boolean = false,
    @ColumnInfo(name = "device_health_notification_enabled")
    val deviceHealthNotificationEnabled: Boolean = false,
    @ColumnInfo(name = "schedulable_notification_enabled")
    val schedulableNotificationEnabled: Boolean = false,
    /** Whether the discovery (plus-one) page stands beside the modular lock screens. */
    @ColumnInfo(name = "is_plus_one_enabled")
    val isPlusOneEnabled: Boolean = false,
    /** Whether a swipe moves from the modular lock screen to the discovery page. */
    @ColumnInfo(name = "is_swipe_to_plus_one_enabled")
    val isSwipeToPlusOneEnabled: Boolean = false,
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
