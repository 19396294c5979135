/*
 * Renders a full-screen vertical video destination, and shows an error layout in place of the
 * player when the state reports an offline or error condition. StorytellerScreenView collects UI
 * state from the view model and chooses between StorytellerScreenError and a 9:16 player box.
 * Player callbacks, retry and back are all sent back to the view model through onAction or
 * onError. Effects handle the side work: a collector turns navigateBack effects into navigation to
 * landing, an optional screen-off receiver pops the destination, and a lifecycle observer turns
 * keep-screen-on on at start and off at stop and on disposal.
 */
package com.lanvora.headlines.v2.features.storytellerscreen.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvora.headlines.v2.core.ui.common.setKeepScreenOn
import com.lanvora.headlines.v2.core.ui.composables.clickableWithoutRipple
import com.lanvora.headlines.v2.core.ui.error.ErrorStateView
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.ui.error.isOfflineOrErrorState
import com.lanvora.headlines.v2.core.ui.resources.PrimaryTextColor
import com.lanvora.headlines.v2.core.ui.resources.SecondaryTextColor
import com.lanvora.headlines.v2.core.ui.resources.ResourceImage
import com.lanvora.headlines.v2.core.ui.utils.rememberVerticalVideoProvider
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StoryTellerNavigation
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenAction
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenLoadError
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenViewEffect
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenViewModel
import com.lanvora.sharedlibs.video.core.config.StorytellerVideoConfig
import com.lanvora.sharedlibs.video.storyteller.config.StorytellerVerticalVideoViewConfigData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Width divided by height for the player box; aspectRatio derives height from width, so a box
 * 360dp wide becomes 640dp tall.
 */
const val ST_VIDEO_ASPECT_RATIO = 9f/16f

/**
 * Error layout with a back icon above the shared error view; both controls only forward actions
 * through onEvent, so the caller decides what back and retry do.
 */
@Composable
fun StorytellerScreenError(
    type: ErrorType,
    onEvent: (StorytellerScreenAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        // Top row holding only the back icon, tinted white so it stays visible on the black
        // background that StorytellerScreenView paints behind this layout.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ResourceImage(
                id = com.lanvora.headlines.v2.core.ui.R.drawable.ic_webview_back,
                contentDescription = "Back",
                modifier = Modifier.clickableWithoutRipple(
                    onClick = { onEvent.invoke(StorytellerScreenAction.back) },
                ),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        // A transparent container lets the parent's black background show through, and the retry
        // button uses white with black text to match it.
        ErrorStateView(
            errorType = type,
            onRetryClick = { onEvent.invoke(StorytellerScreenAction.Retry) },
            containerColor = Color.Transparent,
            titleTextColor = PrimaryTextColor,
            bodyTextColor = Color.White,
            subTextColor = SecondaryTextColor,
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = Color.Black
            )
        )
    }
}

/**
 * Screen entry point; bounds are shared under the key "story-card-" plus transitionKey, and
 * sharedBounds only animates against content registered with the same key.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun StorytellerScreenView(
    viewModel: StorytellerScreenViewModel = hiltViewModel(),
    navController: StoryTellerNavigation,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedContentScope,
    transitionKey: String
) {
    val provider = rememberVerticalVideoProvider()

    val state = viewModel.stateHolder.uiState.collectAsStateWithLifecycle()

    // LocalActivity.current is nullable, so this cast throws when the composition is not hosted in
    // an Activity.
    val currentActivity = LocalActivity.current as Activity

    // Keyed on Unit, so the collector starts once when the view enters composition, is not
    // restarted by recomposition, and is cancelled with the effect's scope when the view leaves.
    LaunchedEffect(key1 = Unit) {
        viewModel.viewEffect.onEach { locationEffect ->
            when (locationEffect) {
                StorytellerScreenViewEffect.navigateBack -> {
                    navController.navigateToLanding()
                }
            }
        }.launchIn(this)
    }

    // With closeOnScreenOff the destination closes when the screen turns off.
    if (state.value.closeOnScreenOff) {
        // The receiver exists only while closeOnScreenOff is true; when the flag turns false this
        // effect leaves composition and onDispose unregisters it, and a new activity instance
        // re-registers it.
        DisposableEffect(currentActivity) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) = navController.popStorytellerScreen()
            }
            // ACTION_SCREEN_OFF is a system broadcast, so it still reaches a receiver registered
            // as not exported.
            ContextCompat.registerReceiver(currentActivity, receiver, IntentFilter(Intent.ACTION_SCREEN_OFF), ContextCompat.RECEIVER_NOT_EXPORTED)
            onDispose { currentActivity.unregisterReceiver(receiver) }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // The observer reads state.value when each event arrives, so it uses the current error type
    // rather than the one at registration; addObserver also replays ON_START immediately if the
    // lifecycle is already started.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // For example, when an error or offline state is shown, isOfflineOrErrorState is
                // true and the screen is allowed to turn off.
                Lifecycle.Event.ON_START -> {
                    // Allow the screen to stay on during video playback
                    currentActivity.setKeepScreenOn(!state.value.errorType.isOfflineOrErrorState())
                }
                Lifecycle.Event.ON_STOP -> {
                    currentActivity.setKeepScreenOn(false)
                }
                else -> { /* no-op */
                }
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Clean up when the view is disposed
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Clearing the flag here as well covers disposal while still started, because the
            // removed observer will not receive a later ON_STOP.
            currentActivity.setKeepScreenOn(false)
        }
    }

    Column(
        modifier = with(sharedTransitionScope) {
            // The background and sharedBounds come before the optional systemBarsPadding, so the
            // animated bounds and black fill span the full size and the insets only pad the
            // content.
            Modifier
                .fillMaxSize()
                .background(Color.Black)
                .sharedBounds(
                    rememberSharedContentState(key = "story-card-$transitionKey"),
                    animatedVisibilityScope = animatedVisibilityScope,
                )
        }
            .then(
                if (state.value.applyInsets) Modifier
                    .systemBarsPadding() else Modifier
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The error branch replaces the player entirely, and the choice rests on errorType alone.
        if (state.value.errorType.isOfflineOrErrorState()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                StorytellerScreenError(state.value.errorType, viewModel::onAction)
            }
        } else {
            Box(modifier = Modifier
                .aspectRatio(ST_VIDEO_ASPECT_RATIO)
                .fillMaxWidth(),
                contentAlignment = Alignment.Center) {
                with(state.value) {
                    // Null url and title are replaced with empty strings for the config; load
                    // failures are wrapped in StorytellerScreenLoadError and passed to onError,
                    // while other player effects and retries go through onAction.
                    val videoData = StorytellerVerticalVideoViewConfigData(
                        videoUrl = videoUrl ?: "",
                        videoTitle = videoTitle ?: "",
                        onEffect = { viewModel.onAction(it) },
                        onRetry = { viewModel.onAction(StorytellerScreenAction.Retry) },
                        onError = { viewModel.onError(StorytellerScreenLoadError(it)) },
                        collectionId = collectionId,
                        firstVideoId = firstVideoId,
                    )

                    // The config is rebuilt from the current state on every recomposition of this
                    // block.
                    provider.VerticalVideoView(
                        StorytellerVideoConfig(videoData)
                    )
                }
            }
        }
    }
}
