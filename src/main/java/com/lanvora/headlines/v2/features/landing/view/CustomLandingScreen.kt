package com.lanvora.headlines.v2.features.landing.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lanvora.headlines.v2.core.ui.composables.BackgroundImage
import com.lanvora.headlines.v2.core.ui.composables.ComposableLifecycle
import com.lanvora.headlines.v2.core.ui.composables.InfoBanner
import com.lanvora.headlines.v2.core.ui.composables.clickableWithoutRipple
import com.lanvora.headlines.v2.core.ui.composables.ScrollableWithFade
import com.lanvora.headlines.v2.core.ui.error.ErrorStateView
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ErrorAccentColor
import com.lanvora.headlines.v2.core.ui.resources.ResourceImage
import com.lanvora.headlines.v2.core.ui.resources.UrlImage
import com.lanvora.headlines.v2.core.ui.utils.rememberSystemBarsController
import com.lanvora.headlines.v2.features.landing.R
import com.lanvora.headlines.v2.features.landing.model.models.AppLandingModel
import com.lanvora.headlines.v2.features.landing.model.models.ListItemModel
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingNavigation
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingViewEvent
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingViewState
import com.lanvora.headlines.v2.features.landing.viewmodel.MoveToLockscreen
import com.lanvora.headlines.v2.features.landing.viewmodel.MoveToSettings
import com.lanvora.headlines.v2.features.landing.viewmodel.MoveToTopics
import com.lanvora.headlines.v2.features.landing.viewmodel.customLanding.CustomLandingViewModel
import com.lanvora.headlines.v2.features.landing.viewmodel.customLanding.LandingPlayerFunction
import kotlin.math.pow
import kotlinx.coroutines.delay

/**
 * Section of the UI that displays the animated text: styled HTML text for Spanish locales,
 * a Lottie animation otherwise.
 *
 * @param model [AppLandingModel] containing the json data and text animation model.
 * @param modifier Modifier for customizing the layout and appearance.
 */
@Composable
fun AnimatedTextSection(model: AppLandingModel, modifier: Modifier) {
    Box(modifier = modifier.fillMaxWidth()) {
        // The language is read when composed; a locale change shows after recomposition.
        if (Locale.current.language == "es") {
            val textModel = model.textAnimation
            // With no text model nothing is drawn in either branch, leaving only the empty
            // full-width box.
            if (textModel != null) {
                Box(
                    modifier = Modifier.padding(start = 42.dp, end = 20.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // HTML is parsed on every recomposition; lines after the third are dropped.
                    Text(
                        text = AnnotatedString.fromHtml(textModel.htmlText),
                        maxLines = 3,
                        style = AppTheme.typography.headline.copy(
                            color = Color.White,
                            fontSize = 36.64.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 45.sp
                        )
                    )
                }
            }
        } else {
            val textModel = model.textAnimation
            if (textModel != null) {
                val composition = rememberLottieComposition(
                    LottieCompositionSpec.Url(textModel.lottieUrl)
                )
                // The clip starts at 30% of the composition, so each forever-repeating loop skips
                // the first 30% and replays only the remainder.
                val progress = animateLottieCompositionAsState(
                    composition.value,
                    clipSpec = LottieClipSpec.Progress(0.3f),
                    speed = 1f,
                    iterations = LottieConstants.IterateForever
                )
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomStart
                ) {
                    LottieAnimation(
                        composition = composition.value,
                        progress = { progress.progress },
                        modifier = Modifier.fillMaxSize(),
                        maintainOriginalImageBounds = true,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.None
                    )
                }
            }
        }
    }
}

/**
 * Section of the UI that displays buttons at the bottom of the screen.
 *
 * @param model [AppLandingModel] containing the json data containing list of buttons.
 * @param onClick Callback triggered when a button is clicked, passing the button model.
 * @param modifier Modifier for customizing the layout and appearance.
 */
@Composable
fun BottomSection(
    model: AppLandingModel,
    onClick: (ListItemModel) -> Unit,
    modifier: Modifier
) {
    // A disabled model dims the whole section to 40% opacity and also disables both buttons below.
    Column(
        modifier = modifier.alpha(if (model.isDisabled) 0.4f else 1f),
        verticalArrangement = Arrangement.Top
    ) {
        // Buttons are picked by position: index 0 is the primary gradient button, index 1 the
        // outlined one. Missing entries are skipped, and entries after the second are never shown.
        model.buttons.getOrNull(0)?.let {
            // Gradient pill behind a transparent button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 42.dp)
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFB95AEB), Color(0xFF6D3CF5))),
                        CircleShape
                    )
            ) {
                // The container is transparent so the gradient on the enclosing box shows through;
                // content padding is zero so the label stays centered in the 48 dp pill.
                Button(
                    onClick = {
                        onClick(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = !model.isDisabled,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color.White
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The label is the item's string form, so it depends on how ListItemModel
                    // renders as text.
                    Text(it.toString())
                }
            }
        }
        model.buttons.getOrNull(1)?.let {
            // Top padding is applied before the height, so it adds 20 dp of spacing outside the 48
            // dp button, while the horizontal padding after it insets the button itself.
            Button(
                onClick = {
                    onClick(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .height(48.dp)
                    .padding(horizontal = 42.dp),
                enabled = !model.isDisabled,
                shape = CircleShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White
                ),
                border = BorderStroke(
                    width = 1.dp, // Border thickness
                    color = Color.White.copy(alpha = 0.3f) // Border color
                )
            ) {
                Text(it.toString())
            }
        }
    }
}


/**
 * The main view for the landing screen.
 *
 * @param landingNavigation used to navigate within the app based on user interactions.
 * @param model The [CustomLandingViewModel] instance for managing the view state.
 */
@Composable
fun CustomLandingScreen(
    landingNavigation: LandingNavigation, model: CustomLandingViewModel = hiltViewModel()
) {
    val state by model.container.stateFlow.collectAsState()
    // The effect has a constant key, so one collector runs while the screen is shown.
    LaunchedEffect(null) {
        model.container.sideEffectFlow.collect { sideEffect ->
            when (sideEffect) {
                MoveToLockscreen -> landingNavigation.navigateToLockscreen()
                MoveToTopics -> landingNavigation.navigateToTopics()
                MoveToSettings -> landingNavigation.navigateToSettingsShowNavBar()
            }
        }
    }

    LandingView(
        state = state,
        onEvent = { event ->
            model.onEvent(event)
        }
    )
}

/**
 * The main composable that defines the layout of the landing screen.
 *
 * @param state The state of the landing screen.
 * @param onEvent Handles user interaction events.
 */
@Composable
fun LandingView(state: LandingViewState, onEvent: (LandingViewEvent) -> Unit) {
    val controller = rememberSystemBarsController()

    // Runs after every successful recomposition, forcing light status bar icons over the dark
    // background.
    SideEffect {
        controller.setStatusBarIcon(isDarkTheme = false)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        BackgroundImage(R.drawable.background_image)

        when {
            // Only generic and no-connection errors show the error view; other error types leave
            // just the background image.
            state.isErrorState -> {
                when (state.errorType) {
                    ErrorType.GENERIC_ERROR,
                    ErrorType.NO_INTERNET_CONNECTION -> {
                        ShowErrorView(state.errorType, onEvent)
                    }

                    else -> Unit
                }
            }

            else -> {
                // Without a landing model nothing beyond the background is shown, even when there
                // is no error.
                state.appLanding?.let { data ->
                    ScrollableWithFade(color = Color.Transparent) { Column {
                        TopSection(
                            model = data,
                            onEvent = onEvent,
                            modifier = Modifier
                        )
                        state.exoPlayer?.let { player ->
                            MainSection(
                                player,
                                model = data,
                                modifier = Modifier.fillMaxWidth(),
                                onEvent = onEvent
                            )
                        }
                        AnimatedTextSection(
                            model = data, modifier = Modifier
                                .fillMaxWidth()
                        )
                        BottomSection(
                            model = data, onClick = { event ->
                                onEvent(LandingViewEvent.CustomActions(event))
                            }, modifier = Modifier
                                .fillMaxWidth()
                        )
                    } }

                }
            }
        }

        // Declared last so the splash is drawn above both the content and the error view while
        // loading.
        if (state.shouldShowSplash) {
            SplashView(true)
        }
    }
}

/**
 * Shows the error view based on the error type.
 *
 * @param errorType The error type.
 * @param onEvent Callback function to handle events.
 */
@Composable
fun ShowErrorView(errorType: ErrorType, onEvent: (LandingViewEvent) -> Unit) {
    // This draws the background again on top of the one LandingView already drew.
    BackgroundImage(R.drawable.background_image)

    // The arguments are positional after onRetry, so their order must match the ErrorStateView
    // signature.
    ErrorStateView(
        type = errorType, onRetry = {
            onEvent(LandingViewEvent.OnRetry)
        },
        Modifier,
        Color.Transparent,
        Color.White,
        Color.White,
        ErrorAccentColor,
        ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.White
        ),
        Brush.horizontalGradient(listOf(Color(0xFFB95AEB), Color(0xFF6D3CF5)))
    )
}

/**
 * The main section of the UI, containing the background and foreground Lottie animations.
 *
 * @param player [ExoPlayer] played while the screen is in the foreground.
 * @param model [AppLandingModel] containing the url to display lottie animation.
 * @param modifier Modifier to customize the layout and appearance.
 * @param onEvent Callback for handling events.
 */
@Composable
fun MainSection(
    player: ExoPlayer,
    model: AppLandingModel,
    modifier: Modifier,
    onEvent: (LandingViewEvent) -> Unit,
) {

    val backgroundAnimationComposition = rememberLottieComposition(
        LottieCompositionSpec.Url(model.backgroundAnimationUrl),
        onRetry = { failCount, _ ->
            // Exponential backoff, capped at MAX_DELAY_MS
            delay((BASE_DELAY_MS * 2.0.pow(failCount)).toLong().coerceAtMost(MAX_DELAY_MS))
            true
        }
    )

    // Loaded independently of the background composition, so either layer can fail and retry on
    // its own backoff while the other already animates.
    val foregroundAnimationComposition = rememberLottieComposition(
        LottieCompositionSpec.Url(model.foregroundAnimationUrl),
        onRetry = { failCount, _ ->
            // Exponential backoff, capped at MAX_DELAY_MS
            delay((BASE_DELAY_MS * 2.0.pow(failCount)).toLong().coerceAtMost(MAX_DELAY_MS))
            true
        }
    )

    val backgroundProgress = animateLottieCompositionAsState(
        backgroundAnimationComposition.value,
        iterations = LottieConstants.IterateForever
    )

    // The foreground loop skips its first 10% on every iteration, while the background plays its
    // full length.
    val foregroundProgress = animateLottieCompositionAsState(
        foregroundAnimationComposition.value,
        clipSpec = LottieClipSpec.Progress(0.1f),
        iterations = LottieConstants.IterateForever
    )

    // The shared player is released when this section leaves the composition.
    DisposableEffect(player) { LandingPlayerFunction(player, 1)(this) as DisposableEffectResult }

    // Playback follows the host lifecycle: prepare on start, pause on pause or stop.
    ComposableLifecycle { _, event ->
        when (event) {
            // prepare is called on every start, including a return from the background;
            // playWhenReady then begins playback once media is ready.
            Lifecycle.Event.ON_START -> {
                player.prepare()
                player.playWhenReady = true
            }

            // Resuming after a pause that did not reach stop skips prepare, so only the play flag
            // is restored.
            Lifecycle.Event.ON_RESUME -> {
                player.playWhenReady = true
            }

            Lifecycle.Event.ON_PAUSE -> {
                player.playWhenReady = false
            }

            Lifecycle.Event.ON_STOP -> {
                player.playWhenReady = false
            }

            else -> Unit
        }
    }

    // Children are drawn in declaration order, so the video sits between the background and
    // foreground animations; reordering changes which layer covers which.
    ConstraintLayout(modifier = modifier) {

        LottieAnimation(
            composition = backgroundAnimationComposition.value,
            progress = { backgroundProgress.progress },
            modifier = Modifier
                .fillMaxSize()
        )
        // The factory runs once per view instance, so a new player passed later is not attached to
        // the existing PlayerView.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    this.player = player
                    // Controls are hidden so the video acts as decoration and touches do not bring
                    // up playback UI.
                    this.useController = false
                }
            },
            modifier = Modifier
                .fillMaxSize()
        )
        LottieAnimation(
            composition = foregroundAnimationComposition.value,
            progress = { foregroundProgress.progress },
            modifier = Modifier
                .fillMaxSize()
        )
    }
}

/**
 * Section of the UI that contains the logo and the menu icon at the top of the screen.
 *
 * @param model [AppLandingModel] containing the logo url and the message shown while disabled.
 * @param onEvent Callback for handling events.
 * @param modifier Modifier to customize the layout and appearance.
 */
@Composable
fun TopSection(
    model: AppLandingModel, onEvent: (LandingViewEvent) -> Unit, modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(64.dp)
        ) {
            UrlImage(
                Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                model.logoUrl,
                "app logo",
                placeholder = R.drawable.ic_logo_home,
                crossfade = true
            )
            // The click area is set before the padding, so the padding space is also tappable.
            ResourceImage(
                R.drawable.ic_menu,
                "menu",
                Modifier
                    .align(Alignment.CenterEnd)
                    .clickableWithoutRipple {
                        onEvent(LandingViewEvent.OnMenuClick)
                    }
                    .padding(end = 24.dp, bottom = 10.dp)
            )
        }

        // The banner appears only while disabled, matching the dimmed, disabled buttons in the
        // bottom section.
        if (model.isDisabled) {
            InfoBanner(
                text = model.disabledMessage,
                modifier = Modifier
                    .padding(top = AppTheme.dimensions.spacingSmall)
                    .background(Color(0x26FFFFFF))
            )
        }
    }
}


/**
 * Upper bound for the retry delay in the animation loaders, in milliseconds.
 */
const val MAX_DELAY_MS = 30_000L // Max delay (30 seconds)
/**
 * Starting unit for the backoff, doubled for each failure, in milliseconds.
 */
const val BASE_DELAY_MS = 500L   // Initial delay (0.5 sec)
