/*
 * Single activity hosting the Compose nav graph. It starts the lock-screen service and turns
 * view-model side effects into browser launches. HeadlinesApp creates the nav controller and
 * navigator, stores them on the activity for other classes, and builds the graph through
 * AppNavGraphBuilder. New intents go to MainViewModel, which turns them into view-state keys;
 * HeadlinesApp reacts to those by re-navigating to the lock screen or handling a pending deep
 * link.
 */
package com.lanvora.headlines.v2.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.lanvora.headlines.v2.base.activities.LockscreenBaseActivity
import com.lanvora.headlines.v2.base.helpers.ActivityReorderer
import com.lanvora.headlines.v2.base.launcher.notification.FullScreenNotificationManager
import com.lanvora.headlines.v2.base.navigation.TransitionsManager
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.utils.ImageLoaderUtils
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore
import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.core.utils.CameraStateUtil
import com.lanvora.headlines.v2.core.utils.DeviceInfoUtil
import com.lanvora.headlines.v2.core.utils.ImageUtil
import com.lanvora.headlines.v2.core.utils.LockScreenServiceUtil
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil
import com.lanvora.headlines.v2.core.utils.WallpaperUtil
import com.lanvora.headlines.v2.core.utils.WorkersUtil
import com.lanvora.headlines.v2.data.cache.StringResolver
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.di.modules.CoroutineScopeMain
import com.lanvora.headlines.v2.di.modules.IoDispatcher
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.LockscreenVariantProviderRepository
import com.lanvora.headlines.v2.features.inappreview.InAppReviewLoveDialogManager
import com.lanvora.headlines.v2.features.landing.model.LandingPageVariantModel
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.navigation.AppNavigationFactory
import com.lanvora.headlines.v2.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The launcher activity: shows the lock screen over the keyguard once it is on, else the landing
 * screen, and opens the destinations of the nav graph from their deep links
 * ([deepLinkBaseUri] followed by the destination's path).
 */
@AndroidEntryPoint(LockscreenBaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var activityReorderer: ActivityReorderer
    @Inject lateinit var appInfoUtil: AppInfoUtil
    @Inject lateinit var cameraStateUtil: CameraStateUtil
    @Inject lateinit var configurationStateRepository: ConfigurationStateRepository
    @Inject @CoroutineScopeMain lateinit var coroutineScopeMain: CoroutineScope
    @Inject lateinit var deviceInfoUtil: DeviceInfoUtil
    @Inject lateinit var deviceUnlocker: DeviceUnlocker
    @Inject lateinit var fullScreenNotificationManager: FullScreenNotificationManager
    @Inject lateinit var imageLoaderUtils: ImageLoaderUtils
    @Inject lateinit var imageUtil: ImageUtil
    @Inject lateinit var inAppReviewLoveDialogManager: InAppReviewLoveDialogManager
    @Inject @IoDispatcher lateinit var ioDispatcher: CoroutineDispatcher
    @Inject lateinit var landingPageVariantModel: LandingPageVariantModel
    @Inject lateinit var lockScreenServiceUtil: LockScreenServiceUtil
    @Inject lateinit var lockScreenStateUtil: LockScreenStateUtil
    @Inject lateinit var lockscreenVariantProviderRepository: LockscreenVariantProviderRepository
    @Inject lateinit var navigatorFactory: AppNavigationFactory
    @Inject lateinit var remoteConfig: AppRemoteConfig
    @Inject lateinit var screenInteractionStore: ScreenInteractionStore
    @Inject lateinit var stringResolver: StringResolver
    @Inject lateinit var transitionsManager: TransitionsManager
    @Inject lateinit var userCentrics: UserCentrics
    @Inject lateinit var wallpaperUtil: WallpaperUtil
    @Inject lateinit var workersUtil: WorkersUtil

    internal val viewModel: MainViewModel by viewModels()

    /** Screen events are tracked once per activity (MainActivityAction starts the tracking). */
    val trackingState = TrackingState()

    /** The graph's controller and its navigator, once the first screen is composed. */
    internal var navController: NavHostController? = null
        private set
    /**
     * Only HeadlinesApp assigns navController and navigator, on each composition. Before that both
     * are null, so readers such as trackScreenEventFlow must handle null.
     */
    internal var navigator: AppNavigator? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on the injected IO dispatcher within lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch(ioDispatcher) { lockScreenServiceUtil.startLockScreenService() }
        lifecycleScope.launch {
            // sideEffects is a receiveAsFlow over a buffered channel, so effects sent while
            // nothing collects wait in the buffer, and each one is received only once.
            viewModel.sideEffects.collect { effect ->
                when (effect) {
                    is OpenInBrowser -> LinkLauncher(effect.url, this@MainActivity).invoke()
                }
            }
        }
        setContent { AppTheme { HeadlinesApp() } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Set first, so later getIntent calls see this intent instead of the one the activity was
        // created with.
        setIntent(intent)
        viewModel.onNewIntent(intent)
    }

    @Composable
    fun HeadlinesApp() {
        val state = viewModel.viewState.collectAsState()
        // Nothing is composed until the view model emits a state that names a start destination;
        // until then the early returns leave the content empty.
        val viewState = state.value ?: return
        val startDestination = viewState.startDestination ?: return
        val controller = rememberNavController()
        // Keyed on the controller, so a new navigator is made only when rememberNavController
        // returns a new controller.
        val navigator = remember(controller) { navigatorFactory.create(controller) }
        navController = controller
        this.navigator = navigator
        // Keyed on the controller, so it runs once per controller rather than on every
        // recomposition.
        LaunchedEffect(controller) { MainActivityAction(this@MainActivity, 4).invoke() }
        // Re-runs each time isSetShowWhenLocked changes, so turning the lock screen on or off
        // updates whether the window shows over the keyguard.
        LaunchedEffect(viewState.isSetShowWhenLocked) { setShowOverKeyguard(viewState.isSetShowWhenLocked) }
        val transition by transitionsManager.transition.collectAsState()
        SharedTransitionLayout {
            // state is the same remembered State instance across recompositions, so value changes
            // do not rebuild the graph. Destinations read state.value when they compose.
            val graphBuilder = remember(this, state, navigator) { AppNavGraphBuilder(this, state, this@MainActivity, navigator) }
            NavHost(
                navController = controller,
                startDestination = startDestination,
                enterTransition = transition.enterTransition,
                exitTransition = transition.exitTransition,
                popEnterTransition = transition.popEnterTransition,
                popExitTransition = transition.popExitTransition,
                builder = graphBuilder,
            )
        }
        // A lock-screen launch to the running activity shows the lock screen again, its content
        // fetched anew (its destination and view models are new).
        val refreshContentKey = viewState.refreshContentKey
        // Each refresh request from MainViewModel is a fresh UUID, so this fires once per request.
        // A null key, as at first composition, does nothing.
        LaunchedEffect(refreshContentKey) { if (refreshContentKey != null) navigator.navigateToLockscreen() }
        val deepLinkIntent = viewState.deepLinkIntent
        LaunchedEffect(deepLinkIntent) {
            if (deepLinkIntent != null) {
                controller.handleDeepLink(deepLinkIntent)
                // Clearing the stored intent sets this key to null, so the restarted effect skips
                // the block instead of handling the link twice.
                viewModel.onDeepLinkHandled()
            }
        }
    }

    /** After an unlock made for it: Google Play's review flow, once its review data is had. */
    fun requestPlayStoreReview() {
        inAppReviewLoveDialogManager.requestInAppReview(
            onReviewRequested = { Timber.d("In-app review requested after unlock") },
            onReview = { inAppReviewLoveDialogManager.launchReview(this) },
        )
    }

    /** Logs each destination the user opens. */
    fun trackScreenEventFlow() {
        // Returns while navController is still null, leaving started false so a later call can try
        // again.
        val controller = navController ?: return
        // Set before collection starts, so shouldTrackScreenEvents returns false from here on.
        trackingState.started = true
        lifecycleScope.launch {
            // currentBackStackEntryFlow emits the entry already on top and then each new one, so
            // the first screen is logged too.
            controller.currentBackStackEntryFlow.collect { entry ->
                Timber.tag("ScreenEvent").d("screen=%s", entry.destination.route)
            }
        }
    }

    /** The start of every deep link that the nav graph registers. */
    fun deepLinkBaseUri(): String = "$DEEP_LINK_SCHEME://"

    class TrackingState {
        internal var started = false

        /**
         * True until trackScreenEventFlow runs with a controller present, and false after that.
         */
        fun shouldTrackScreenEvents(): Boolean = !started
    }

    companion object {
        const val DEEP_LINK_SCHEME = "headlines"
    }
}
