/*
 * Runs a lockscreen launch through one of four query handlers on the injected IO coroutine scope
 * and reacts to the status each returns. launch picks the handler that matches the QueryProvider.
 * It then logs the outcome under the provider's name and, for explicit launches only, records
 * success or failure with the event tracker. On Fail or Error it retries once through the same
 * method with the fallback provider.
 */
package com.lanvora.headlines.v2.base.launcher

import com.lanvora.headlines.v2.base.analytics.LockscreenLaunchEventTracker
import com.lanvora.headlines.v2.data.network.ContentQueryRequestStatus
import com.lanvora.headlines.v2.data.network.adapt.AdaptRequestHandler
import com.lanvora.headlines.v2.data.network.adapt.MSRequestHandler
import com.lanvora.headlines.v2.data.network.ignite.IgniteRequestHandler
import com.lanvora.headlines.v2.data.network.mvs.MVSRequestHandler
import com.lanvora.headlines.v2.di.modules.CoroutineScopeIo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AssistedLauncher @Inject constructor(
    private val adaptRequestHandler: AdaptRequestHandler,
    private val mvsRequestHandler: MVSRequestHandler,
    private val msRequestHandler: MSRequestHandler,
    @CoroutineScopeIo private val coroutineScopeIo: CoroutineScope,
    private val igniteRequestHandler: IgniteRequestHandler,
    private val lockScreenLaunchEventTracker: LockscreenLaunchEventTracker,
) {

    /**
     * Work runs in a new coroutine on coroutineScopeIo, so the caller gets no result and several
     * calls can overlap.
     */
    fun launch(
        queryProvider: QueryProvider,
        fallbackQueryProvider: QueryProvider?,
        flags: Int,
        isExplicitLaunch: Boolean
    ) {
        coroutineScopeIo.launch {

            // The when is used as an expression, so it must cover every QueryProvider value; flags
            // pass unchanged to the chosen handler.
            val dataSourceStatus = when (queryProvider) {

                QueryProvider.MS -> msRequestHandler.launchLockscreen(
                    flags = flags,
                )

                QueryProvider.ADAPT -> adaptRequestHandler.launchLockscreen(
                    flags = flags,
                )

                QueryProvider.MVS -> mvsRequestHandler.launchLockscreen(
                    flags = flags
                )

                QueryProvider.IGNITE -> igniteRequestHandler.launchLockscreen(
                    flags = flags,
                )
            }

            when (dataSourceStatus) {

                is ContentQueryRequestStatus.Success -> with(Timber) {
                    // Timber.tag applies only to the next log call, which is why each branch sets
                    // it again just before its message.
                    tag(queryProvider.name)
                    d(dataSourceStatus.message)
                    if (isExplicitLaunch) {
                        lockScreenLaunchEventTracker.trackAssistedLaunchSuccess(queryProvider)
                    }
                }

                is ContentQueryRequestStatus.Fail -> with(Timber) {
                    tag(queryProvider.name)
                    d(dataSourceStatus.message)
                    if (isExplicitLaunch) {
                        lockScreenLaunchEventTracker.trackAssistedLaunchFailure(queryProvider = queryProvider)
                    }
                    // This resolves to this class's launch, not CoroutineScope.launch, because
                    // only it matches these arguments. Passing null as the fallback stops the
                    // chain after one retry: if MS fails, ADAPT is tried, and if ADAPT also fails
                    // nothing more happens.
                    if (fallbackQueryProvider != null) launch(
                        fallbackQueryProvider,
                        null,
                        flags,
                        isExplicitLaunch
                    )
                }

                is ContentQueryRequestStatus.Error -> with(Timber) {
                    tag(queryProvider.name)
                    e(
                        dataSourceStatus.throwable,
                        "Failed to launch lockscreen - ${dataSourceStatus.message} ${if (fallbackQueryProvider != null) ", try with fallback solution $fallbackQueryProvider" else ""}"
                    )
                    // The retry keeps isExplicitLaunch, so an explicit launch that errors and then
                    // succeeds on the fallback records a failure for the first provider and a
                    // success for the second.
                    if (isExplicitLaunch) {
                        lockScreenLaunchEventTracker.trackAssistedLaunchFailure(queryProvider = queryProvider)
                    }
                    if (fallbackQueryProvider != null) launch(
                        fallbackQueryProvider,
                        null,
                        flags,
                        isExplicitLaunch
                    )
                }
            }
        }
    }
}
