/*
 * Renders the landing screen for flavours that have no custom one. The stateful overload collects
 * the view model's state and side effects, and turns each side effect into a LandingNavigation
 * call. It then hands the state and a style to the stateless overload. That overload draws the
 * splash, the error or the content, in that order of priority, and sends every click back as a
 * LandingViewEvent to model.onEvent. Every colour and text style comes from
 * GenericLandingScreenStyle.
 */
package com.lanvora.headlines.v2.features.landing.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.error.ErrorStateView
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.ui.utils.rememberSystemBarsController
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingNavigation
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingViewEvent
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingViewState
import com.lanvora.headlines.v2.features.landing.viewmodel.MoveToLockscreen
import com.lanvora.headlines.v2.features.landing.viewmodel.MoveToSettings
import com.lanvora.headlines.v2.features.landing.viewmodel.MoveToTopics
import com.lanvora.headlines.v2.features.landing.viewmodel.customLanding.CustomLandingViewModel

/** Colours and text of the generic landing screen, the one of the flavours without their own. */
data class GenericLandingScreenStyle(
    val backgroundColor: Color = Color.White,
    val titleStyle: TextStyle = TextStyle(color = Color(0xFF1B2A3A), fontSize = 24.sp, fontWeight = FontWeight.Bold),
    val titleSpacing: Dp = 24.dp,
    val buttonStyle: ButtonStyle = ButtonStyle(),
    val contentItemStyle: ContentItemStyle = ContentItemStyle(),
) {
    /**
     * These colours tint the landing buttons and are also passed to the error view.
     */
    data class ButtonStyle(val containerColor: Color = Color(0xFF1B5FD9), val contentColor: Color = Color.White)

    /**
     * Only the button labels use this text style.
     */
    data class ContentItemStyle(val textStyle: TextStyle = TextStyle(fontSize = 16.sp))
}

/** The generic landing screen over the landing view model; enabling the lock screen moves to it. */
@Composable
fun GenericLandingScreen(
    landingNavigation: LandingNavigation,
    model: CustomLandingViewModel = hiltViewModel(),
) {
    // Recomposes the screen on each new view state from the Orbit container.
    val state by model.container.stateFlow.collectAsState()
    // Keyed on a constant, the collection starts once when the screen enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect(null) {
        model.container.sideEffectFlow.collect { sideEffect ->
            when (sideEffect) {
                // The when covers the three LandingSideEffect objects; each maps to exactly one
                // navigation call.
                MoveToLockscreen -> landingNavigation.navigateToLockscreen()
                MoveToTopics -> landingNavigation.navigateToTopics()
                MoveToSettings -> landingNavigation.navigateToSettingsShowNavBar()
            }
        }
    }
    // The stateful overload always uses the default style; only the stateless overload accepts
    // another one.
    GenericLandingScreen(state, GenericLandingScreenStyle()) { event -> model.onEvent(event) }
}

/** The landing content on the style's background: the title, then a button for each landing item. */
@Composable
fun GenericLandingScreen(
    state: LandingViewState,
    style: GenericLandingScreenStyle,
    onAction: (LandingViewEvent) -> Unit,
) {
    // SideEffect runs after each successful composition, so the status bar icons keep following
    // the style's background.
    val controller = rememberSystemBarsController()
    // isDarkTheme is true for every background except exactly Color.Black, so the default white
    // gives true.
    SideEffect { controller.setStatusBarIcon(isDarkTheme = style.backgroundColor != Color.Black) }
    Box(Modifier.fillMaxSize().background(style.backgroundColor)) {
        val landing = state.appLanding
        // The first true branch wins: splash, then error, then content; if none holds (for
        // example, no landing and no error), only the background shows.
        when {
            state.shouldShowSplash -> SplashView(true)
            // Only a no-connection error keeps its type; every other type, NOTHING included, shows
            // the generic error. Retry sends OnRetry, which reloads. A gradient from the button
            // colour to itself gives a flat fill.
            state.isErrorState -> ErrorStateView(
                state.errorType.takeIf { it == ErrorType.NO_INTERNET_CONNECTION } ?: ErrorType.GENERIC_ERROR,
                { onAction(LandingViewEvent.OnRetry) },
                Modifier,
                style.backgroundColor,
                style.titleStyle.color,
                style.titleStyle.color,
                style.buttonStyle.containerColor,
                ButtonDefaults.buttonColors(style.buttonStyle.containerColor, style.buttonStyle.contentColor),
                Brush.horizontalGradient(listOf(style.buttonStyle.containerColor, style.buttonStyle.containerColor)),
            )
            // Content appears only when neither splash nor error is set and a landing has loaded.
            landing != null -> Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(landing.title, style = style.titleStyle, textAlign = TextAlign.Center)
                Spacer(Modifier.height(style.titleSpacing))
                // Each landing item gets one full-width pill button, and all of them are disabled
                // while the landing is marked disabled. A click reports the whole item, and the
                // view model acts only if the item has an itemAction.
                landing.buttons.forEach { item ->
                    Button(
                        onClick = { onAction(LandingViewEvent.CustomActions(item)) },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(48.dp),
                        enabled = !landing.isDisabled,
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(style.buttonStyle.containerColor, style.buttonStyle.contentColor),
                    ) {
                        // The label is item.title; the item's description is not shown.
                        Text(item.title, style = style.contentItemStyle.textStyle)
                    }
                }
                // An empty footer adds nothing, so no 16dp gap is left under the buttons.
                if (landing.footer.isNotEmpty()) {
                    Text(landing.footer, Modifier.padding(top = 16.dp), color = style.titleStyle.color, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
