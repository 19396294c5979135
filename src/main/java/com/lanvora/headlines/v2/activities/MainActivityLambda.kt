/*
 * Holds the composable bodies of the main activity's navigation destinations, and selector picks
 * which screen is drawn on each invoke. Every branch passes the same navigator to its screen.
 * Selectors 0 to 6 cast captured to MainActivity, and the catch-all branch casts it to
 * SharedTransitionScope, so captured must match the selector. Most branches compose their screen
 * and then call setSystemNavBarHidden(false). The settings branch reads the flag from the route
 * arguments, and the web view and storyteller branches leave the bar alone.
 */
package com.lanvora.headlines.v2.activities

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.lanvora.headlines.v2.core.ui.composables.CustomToast
import com.lanvora.headlines.v2.core.ui.composables.ToastMessage
import com.lanvora.headlines.v2.features.landing.model.LandingPageVariantModel
import com.lanvora.headlines.v2.features.landing.view.CustomLandingScreen
import com.lanvora.headlines.v2.features.plusonescreen.categorypage.view.CategoryPage
import com.lanvora.headlines.v2.features.landing.view.GenericLandingScreen
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.GroupedTopicsType
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.GroupedTopicsView
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.SaveButtonStyle
import com.lanvora.headlines.v2.features.settings.view.DisableScreen
import com.lanvora.headlines.v2.features.settings.view.PrivacySettingsScreen
import com.lanvora.headlines.v2.features.settings.view.SettingsScreenView
import com.lanvora.headlines.v2.features.storytellerscreen.view.StorytellerScreenView
import com.lanvora.headlines.v2.features.webview.view.WebViewScreen
import com.lanvora.headlines.v2.navigation.AppNavigator

/**
 * Navigation destination bodies of [MainActivity], chosen by [selector]. [captured] is the
 * activity, or the [SharedTransitionScope] for the storyteller destination.
 */
class MainActivityLambda(
  @JvmField val navigator: AppNavigator,
  @JvmField val captured: Any?,
  @JvmField val selector: Int,
) {

  /**
   * The activity becomes captured and the selector is fixed at 4, which is the landing-page
   * branch.
   */
  constructor(activity: MainActivity, navigator: AppNavigator) : this(navigator, activity, 4)

  /**
   * This runs on every recomposition, so the cast and the nav-bar call in each branch repeat each
   * time.
   */
  @Composable
  fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    when (selector) {
      0 -> {
        val activity = captured as MainActivity
        val userCentrics = activity.userCentrics
        PrivacySettingsScreen(navigator, userCentrics = userCentrics)
        // The call follows the screen and runs on every recomposition, so the bar stays visible
        // while this destination is shown.
        activity.setSystemNavBarHidden(false)
      }

      1 -> {
        val activity = captured as MainActivity
        DisableScreen(navigator)
        activity.setSystemNavBarHidden(false)
      }

      2 -> {
        val activity = captured as MainActivity
        CategoryPage(navigator)
        activity.setSystemNavBarHidden(false)
      }

      3 -> {
        val activity = captured as MainActivity
        // remember keeps the toast state across recompositions, and a null value means no toast is
        // showing.
        val toastState = remember { mutableStateOf<ToastMessage?>(null) }
        // The callback is built once with toastState, so it is not rebuilt on each recomposition.
        val onShowToast = remember { ToastStateCallback(toastState, 0) }
        // The first callback parameter is ignored, and each message is stamped with the current
        // time in milliseconds.
        GroupedTopicsView(navigation = navigator, groupedTopicsType = GroupedTopicsType.FULL_SCREEN, style = SaveButtonStyle()) { _, message ->
          onShowToast(ToastMessage(message, System.currentTimeMillis()))
        }
        // Reading the state here makes this composable recompose whenever a toast is set or
        // cleared.
        val toastMessage = toastState.value
        if (toastMessage != null) {
          // The dismiss callback is remembered and gets the same state object as the show
          // callback.
          CustomToast(toastMessage, remember { ToastDismissCallback(toastState, 0) })
        }
        activity.setSystemNavBarHidden(false)
      }

      4 -> {
        val activity = captured as MainActivity
        // Only CUSTOM_METRO_PLAY gets the custom screen, and any other variant falls back to the
        // generic landing screen.
        when (activity.landingPageVariantModel.variant) {
          LandingPageVariantModel.LandingPageVariant.CUSTOM_METRO_PLAY -> CustomLandingScreen(navigator)
          else -> GenericLandingScreen(navigator)
        }
        activity.setSystemNavBarHidden(false)
      }

      5 -> {
        val activity = captured as MainActivity
        // The callback is keyed on activity and navigator, so it is rebuilt only when one of them
        // changes.
        val onWebviewLinkClicked = remember(activity, navigator) {
          WebViewLinkCallback(0, activity, navigator)
        }
        WebViewScreen(navigator = navigator, onWebviewLinkClicked = onWebviewLinkClicked)
      }

      6 -> {
        val activity = captured as MainActivity
        // A missing argument bundle gives null, and null == true is false; Bundle.getBoolean also
        // returns false for a missing key, so the default is false.
        val finishActivityOnBack = backStackEntry.arguments?.getBoolean("finishActivityOnBack") == true
        // The "!= false" test turns a null bundle into true. A bundle that lacks the key still
        // gives false, because getBoolean returns false for a missing key.
        val hideSystemNavBar = backStackEntry.arguments?.getBoolean("hideSystemNavBar") != false
        SettingsScreenView(
          finishActivityOnBack = finishActivityOnBack,
          navigator = navigator,
        )
        activity.setSystemNavBarHidden(hideSystemNavBar)
      }

      else -> {
        // The else branch covers selector 7 and any other value not listed above, including
        // negative values.
        val sharedTransitionScope = captured as SharedTransitionScope
        // A missing id becomes an empty string. For example, "a1" and "b2" give "a1b2", and if
        // both are missing the result is "".
        val firstVideoId = backStackEntry.arguments?.getString("st_first_video_id").orEmpty() + backStackEntry.arguments?.getString("st_id").orEmpty()
        StorytellerScreenView(
          navController = navigator,
          sharedTransitionScope = sharedTransitionScope,
          animatedVisibilityScope = animatedContentScope,
          transitionKey = firstVideoId,
        )
      }
    }
  }
}
