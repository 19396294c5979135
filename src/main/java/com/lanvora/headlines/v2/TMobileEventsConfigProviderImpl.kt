/*
 * Builds the T-Mobile events settings for the shared events library. It copies the T-Mobile block
 * of the cached carrier configuration field by field and adds this app's user id.
 */
package com.lanvora.headlines.v2

import com.lanvora.headlines.v2.core.utils.UserInfoUtil
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository
import com.lanvora.sharedlibs.mobile.events.tmobile.model.TMobileEventsConfig
import com.lanvora.sharedlibs.mobile.events.tmobile.provider.TMobileEventsConfigProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The T-Mobile events configuration from the cached carrier configuration, with this app's user
 * id as lanvoraId; null while the carrier configuration has none.
 */
class TMobileEventsConfigProviderImpl @Inject constructor(
    private val lockscreenConfigurationRepository: LockscreenConfigurationRepository,
    private val userInfoUtil: UserInfoUtil,
) : TMobileEventsConfigProvider {
    /**
     * first() takes only the flow's current value and then stops collecting. A null carrier
     * config, or one without the T-Mobile block, yields null, and getUserId is then never called.
     */
    override suspend fun getConfig(): TMobileEventsConfig? =
        lockscreenConfigurationRepository.observeCarrierConfig().first()?.tMobileEventsConfig?.let {
            TMobileEventsConfig(
                endpointUrl = it.endpointUrl,
                successfulRequestsBackoff = it.successfulRequestsBackoff,
                failedRequestsBackoff = it.failedRequestsBackoff,
                requestMaxRetries = it.requestMaxRetries,
                spid = it.spid,
                lanvoraId = userInfoUtil.getUserId(),
            )
        }
}
