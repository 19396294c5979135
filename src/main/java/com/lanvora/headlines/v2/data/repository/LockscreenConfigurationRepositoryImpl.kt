/*
 * Fetches the lock-screen configuration from the backend into the Room cache and serves it from
 * there as domain models. Writes happen only in fetchLockscreenConfiguration. The two observe
 * methods and getConfiguration read the DAO's flow, so a saved configuration reaches them through
 * the cache. getConfiguration goes to the network only when no row is cached yet.
 */
package com.lanvora.headlines.v2.data.repository

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.cache.datasource.CacheLockscreenPreferencesDataSource
import com.lanvora.headlines.v2.data.cache.room.dao.LockscreenConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.CarrierConfigEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.LockscreenConfigurationEntity
import com.lanvora.headlines.v2.data.network.HeadlinesApi
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.BottomLeftActionModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.BottomRightActionModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.LockScreenConfigurationModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LockscreenConfigurationRepositoryImpl @Inject constructor(
    private val api: HeadlinesApi,
    private val lockscreenConfigurationDao: LockscreenConfigurationDao,
    private val lockscreenPreferences: CacheLockscreenPreferencesDataSource,
) : LockscreenConfigurationRepository {

    /** A failed fetch leaves the cached configuration as it was. */
    override suspend fun fetchLockscreenConfiguration(): DomainResult<LockscreenConfigurationEntity> {
        val configuration = try {
            api.getLockscreenConfiguration()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return DomainResult.Failure(e)
        }
        // The save happens only after a successful fetch, so the cache is written before the
        // caller receives Success.
        lockscreenConfigurationDao.saveLockscreenConfiguration(configuration)
        return DomainResult.Success(configuration)
    }

    /**
     * distinctUntilChanged drops an emission equal, by equals, to the previous one, so a save that
     * changes only other fields does not emit the carrier config again.
     */
    override fun observeCarrierConfig(): Flow<CarrierConfigEntity?> =
        lockscreenConfigurationDao.observeLockscreenConfiguration().map { it?.carrierConfig }.distinctUntilChanged()

    /**
     * Each cached row is mapped through toModel; a missing row gives null.
     */
    override fun observeConfiguration(): Flow<LockScreenConfigurationModel?> =
        lockscreenConfigurationDao.observeLockscreenConfiguration().map { it?.toModel() }.distinctUntilChanged()

    /**
     * Reads the cache's current value once with first(). If no row exists it fetches, which also
     * saves the result, and any fetch failure gives null. A fetched entity is converted directly
     * rather than read back from the cache.
     */
    override suspend fun getConfiguration(): LockScreenConfigurationModel? {
        val configuration = lockscreenConfigurationDao.observeLockscreenConfiguration().first()
            ?: (fetchLockscreenConfiguration() as? DomainResult.Success)?.value
            ?: return null
        // Enum names must match exactly, case included. For example, an unlockType of "swipeup"
        // matches no constant and becomes SwipeUp only through the fallback.
        return configuration.toModel()
    }

    /** A variant or unlock type the app does not know falls back to the model's default. */
    private fun LockscreenConfigurationEntity.toModel() = LockScreenConfigurationModel(
        layoutVariant = LayoutVariantModel.entries.firstOrNull { it.name == layoutVariant } ?: LayoutVariantModel.DEFAULT,
        unlockType = UnlockType.entries.firstOrNull { it.name == unlockType } ?: UnlockType.SwipeUp,
        shouldShowPop = shouldShowPop,
        deviceHealthNotificationEnabled = deviceHealthNotificationEnabled,
        schedulableNotificationEnabled = schedulableNotificationEnabled,
        isPlusOneEnabled = isPlusOneEnabled,
        isSwipeToPlusOneEnabled = isSwipeToPlusOneEnabled,
    )

    /**
     * Builds a fixed mechanism in code with no cache or network read: swipe-up unlock with the
     * dial and camera shortcuts.
     */
    override fun getDefaultUnlockMechanism(): UnlockMechanismModel = UnlockMechanismModel(
        title = "Swipe up to unlock",
        type = UnlockType.SwipeUp,
        leftBottomShortCut = BottomLeftActionModel.DIAL,
        rightBottomShortCut = BottomRightActionModel.CAMERA,
    )

    /**
     * Read from the preferences data source on each call, not from the lock-screen configuration.
     */
    override fun isUserLocationAccepted(): Boolean = lockscreenPreferences.userLocationAccepted
}
